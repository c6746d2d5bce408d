/*
 * Draws a figure on a 327 by 327 board from ten straight segments. A diamond runs between 163,17
 * and 163,242, with its middle corners at 118,114 and 212,114. A stem drops from 163,242 to the
 * base line at y 310, and two legs run from the diamond's middle corners to the base ends at x 23
 * and x 303.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level36: Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    override val paths: List<Path>
        get() = with(this) {
            val accept = StringUtils.segment(118f, 114f, 163f, 242f)
            val game = StringUtils.segment(163f, 242f, 212f, 114f)
            val worry = StringUtils.segment(212f, 114f, 118f, 114f)
            val who = StringUtils.segment(163f, 310f, 163f, 242f)
            val or = StringUtils.segment(212f, 114f, 163f, 17f)
            val near = StringUtils.segment(163f, 17f, 118f, 114f)
            val prepare = StringUtils.segment(163f, 310f, 303f, 310f)
            val clear = StringUtils.segment(23f, 310f, 163f, 310f)
            val ability = StringUtils.segment(23f, 310f, 118f, 114f)
            val trip = StringUtils.segment(212f, 114f, 303f, 310f)
            listOf(
                accept, game, worry, who, or, near, prepare, clear, ability,
                trip
            )
        }

}
