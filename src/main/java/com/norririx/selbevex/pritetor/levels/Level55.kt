/*
 * Twelve line calls in a 327 by 335 box, running from y = 1 at the top to the bottom point (162,
 * 327).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level55 : Level() {
    override val figureHeight: Float
        get() = 335f
    override val figureWidth: Float
        get() = 327f

    /**
     * The points (76, 91), (248, 91) and (162, 150) each end four calls, so editing one of them
     * touches four entries.
     */
    override val paths: List<Path>
        get() = listOf(
            line(293f, 181f, 162f, 327f),
            line(162f, 327f, 33f, 181f),
            line(33f, 181f, 76f, 91f),
            line(248f, 91f, 293f, 181f),
            line(76f, 91f, 162f, 244f),
            line(162f, 244f, 248f, 91f),
            line(162f, 150f, 248f, 91f),
            line(162f, 150f, 76f, 91f),
            line(162f, 150f, 204f, 1f),
            line(204f, 1f, 248f, 91f),
            line(120f, 1f, 162f, 150f),
            line(76f, 91f, 120f, 1f),
        )
}
