/*
 * Level17 draws a 327 by 327 figure from ten straight segments: a rectangle from (19, 126) to
 * (308, 312), two slanted edges rising to y = 14, and four segments joining each rectangle corner
 * to (163, 219).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level17 : Level() {
    override val figureWidth: Float
        get() = 327f
    override val figureHeight: Float
        get() = 327f
    override val paths: List<Path>
        get() = listOf(
        line(19f, 126f, 163f, 14f),
        line(165f, 14f, 308f, 126f),
        line(19f, 312f, 163f, 219f),
        line(308f, 126f, 163f, 219f),
        line(308f, 312f, 163f, 219f),
        line(19f, 126f, 163f, 219f),
        line(19f, 126f, 19f, 312f),
        line(19f, 312f, 308f, 312f),
        line(308f, 312f, 308f, 126f),
        line(308f, 126f, 19f, 126f),
    )

}
