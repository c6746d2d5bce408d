/*
 * A square with corners at 10 and 315 on both axes, listed as its four sides.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

internal class Level1 : Level() {

    override val paths: List<Path> get() {
        val leftLine = StringUtils.line(10f, 10f, 10f, 315f)
        val bottomLine = StringUtils.line(10f, 315f, 315f, 315f)
        val rightLine = StringUtils.line(315f, 315f, 315f, 10f)
        val topLine = StringUtils.line(315f, 10f, 10f, 10f)
        return listOf(leftLine, bottomLine, rightLine, topLine)
    }

    /**
     * Draws the same sides in the same order as one continuous stroke instead of four contours; a
     * 630-wide display scales it by 630 / 315 = 2.
     */
    override fun singlePath(): Path {
        val path = StringUtils.line(10f, 10f, 10f, 315f)
        path.lineTo(315f, 315f)
        path.lineTo(315f, 10f)
        path.lineTo(10f, 10f)
        return path
    }

    override val figureWidth: Float
        get() = 315f

    override val figureHeight: Float
        get() = 315f
}
