/*
 * Level21 lists 14 straight segments on a 328 by 328 area; eight of them touch the hub (162.5,
 * 122), two of those at x = 162.496, and the last two meet at the apex (161.5, 5).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level21 : Level() {
    override val figureWidth: Float
        get() = 328f
    override val figureHeight: Float
        get() = 328f
    override val paths: List<Path>
        get() = listOf(
        line(162.5f, 122f, 120.5f, 66f),
        line(207.5f, 320f, 162.5f, 122f),
        line(203.5f, 66f, 162.5f, 122f),
        line(207.5f, 320f, 287.5f, 265f),
        line(287.5f, 265f, 162.5f, 122f),
        line(117.496f, 321f, 162.496f, 122f),
        line(117.496f, 321f, 37.496f, 266f),
        line(37.496f, 266f, 162.496f, 122f),
        line(162.5f, 122f, 282.5f, 150f),
        line(162.5f, 122f, 42.5f, 150f),
        line(42.5f, 150f, 120.5f, 66f),
        line(282.5f, 150f, 203.5f, 66f),
        line(120.5f, 66f, 161.5f, 5f),
        line(161.5f, 5f, 203.5f, 66f),
    )
}
