/*
 * Draws a figure on a 327 by 327 board from twelve straight segments. A slanted four-sided top
 * lies between y 11 and y 127 and is crossed by the diagonal joke. Below it, an L-shaped face runs
 * from 51,127 down to 130,315 and 205,315, and a right side drops from 273,11 to 273,178 before
 * slanting in to 205,315.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level38: Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    override val paths: List<Path>
        get() = with(this) {
            val medical = StringUtils.segment(51f, 127f, 205f, 127f)
            val address = StringUtils.segment(205f, 127f, 273f, 11f)
            val joke = StringUtils.segment(51f, 127f, 273f, 11f)
            val here = StringUtils.segment(273f, 11f, 128f, 11f)
            val where = StringUtils.segment(128f, 11f, 51f, 127f)
            val two = StringUtils.segment(273f, 11f, 273f, 178f)
            val up = StringUtils.segment(205f, 127f, 205f, 315f)
            val important = StringUtils.segment(205f, 315f, 130f, 315f)
            val it = StringUtils.segment(130f, 200f, 130f, 315f)
            val access = StringUtils.segment(51f, 127f, 51f, 200f)
            val other = StringUtils.segment(130f, 200f, 51f, 200f)
            val use = StringUtils.segment(273f, 178f, 205f, 315f)
            listOf(
                medical, address, joke, here, where, two, up, important, it, access, other, use
            )
        }

}
