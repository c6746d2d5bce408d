/*
 * Supplies one level figure: a rectangle from x 63 to 264 and y 27 to 300, with a triangle on each
 * vertical side whose tip lies at y = 162. The tips sit about 44 units away from the sides, e.g.
 * 264 + 44 = 308 and 264 − 44 = 220.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level42: Level() {
    override val paths: List<Path> get() {
        return listOf(
            line(63f, 300f, 63f, 27f),
            line(264f, 300f, 264f, 27f),
            line(264f, 27f, 63f, 27f),
            line(264f, 300f, 63f, 300f),
            line(264f, 300f, 308f, 162f),
            line(264f, 27f, 308f, 162f),
            line(264f, 300f, 220f, 162f),
            line(264f, 27f, 220f, 162f),
            line(63f, 300f, 107f, 162f),
            line(63f, 27f, 107f, 162f),
            line(63f, 300f, 20f, 162f),
            line(63f, 27f, 20f, 162f),
        )
    }

    override val figureHeight: Float get() {
        return 327f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
