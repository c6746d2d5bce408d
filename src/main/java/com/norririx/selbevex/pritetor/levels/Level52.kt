/*
 * Ten line calls make a triangle pointing right to (314, 164), a vertical at x = 14, and a small
 * inner diamond through (213, 164).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level52 : Level() {
    override val figureHeight: Float
        get() = 327f
    override val figureWidth: Float
        get() = 327f

    /**
     * The x = 162 axis is three separate calls split at y = 128 and y = 200, so the diamond's
     * corners are shared endpoints rather than points partway along one long segment.
     */
    override val paths: List<Path>
        get() = listOf(
            line(162f, 60f, 314f, 164f),
            line(314f, 164f, 162f, 267f),
            line(162f, 267f, 162f, 200f),
            line(162f, 128f, 162f, 60f),
            line(213f, 164f, 162f, 200f),
            line(162f, 128f, 213f, 164f),
            line(162f, 200f, 162f, 128f),
            line(14f, 302f, 14f, 25f),
            line(162f, 200f, 14f, 302f),
            line(14f, 25f, 162f, 128f),
        )
}
