/*
 * Draws a triangle with apex 160,4 and base corners 23,317 and 303,317. Inner segments run from
 * the apex through 120,197 and 200,197 down to 160,270, and from there out to both base corners.
 * The height is 329 while the width is 327.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level39: Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 329f

    override val paths: List<Path>
        get() = with(this) {
            val before = StringUtils.segment(160f, 4f, 23f, 317f)
            val cultural = StringUtils.segment(160f, 4f, 303f, 317f)
            val fast = StringUtils.segment(303f, 317f, 23f, 317f)
            val law = StringUtils.segment(23f, 317f, 160f, 270f)
            val testof = StringUtils.segment(160f, 270f, 303f, 317f)
            val stand = StringUtils.segment(160f, 4f, 200f, 197f)
            val class1 = StringUtils.segment(200f, 197f, 160f, 270f)
            val us = StringUtils.segment(160f, 4f, 120f, 197f)
            val recallcopy = StringUtils.segment(120f, 197f, 160f, 270f)
            listOf(
                before, cultural, fast, law, testof, stand, class1, us, recallcopy
            )
        }

}
