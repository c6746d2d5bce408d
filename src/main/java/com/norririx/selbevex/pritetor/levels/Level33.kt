/*
 * Outlines a nine-cornered polygon on a 327 by 327 board with nine straight sides. It adds two
 * chords, arranged and wood, from its corner at 63,262 to 214,14 and to 312,114.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level33: Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    override val paths: List<Path>
        get() = with(this) {
            // Each segment takes its endpoints as x1, y1, x2, y2. The two chords come first, and
            // the sides follow without one consistent winding direction.
            val arranged = StringUtils.segment(63f, 262f, 214f, 14f)
            val wood = StringUtils.segment(312f, 114f, 63f, 262f)
            val beginning = StringUtils.segment(312f, 114f, 214f, 14f)
            val projector = StringUtils.segment(17f, 114f, 115f, 14f)
            val furniture = StringUtils.segment(312f, 114f, 312f, 214f)
            val trader = StringUtils.segment(312f, 214f, 214f, 312f)
            val state = StringUtils.segment(63f, 262f, 17f, 214f)
            val iron = StringUtils.segment(214f, 14f, 115f, 14f)
            val bone = StringUtils.segment(214f, 312f, 115f, 312f)
            val poly = StringUtils.segment(63f, 262f, 115f, 312f)
            val linear = StringUtils.segment(17f, 114f, 17f, 214f)
            listOf(
                arranged, wood, beginning, projector, furniture, trader, state,
                iron, bone, poly, linear
            )
        }
}
