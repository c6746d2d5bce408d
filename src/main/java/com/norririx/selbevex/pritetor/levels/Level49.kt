/*
 * Supplies one level figure of eleven line paths and two cubics in a 327 by 327 box. Points sit
 * nearly symmetric around x = 163: 110 and 215 are 53 and 52 away, 75 and 251 are both 88 away,
 * and the cubics end at 31 and 296.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level49: Level() {
    override val paths: List<Path> get() {
        return listOf(
            line(110f, 206f, 163f, 16f),
            line(163f, 16f, 215f, 206f),
            line(215f, 206f, 163f, 247f),
            line(163f, 247f, 110f, 206f),
            line(163f, 247f, 75f, 311f),
            line(163f, 247f, 251f, 311f),
            line(110f, 206f, 75f, 311f),
            line(215f, 206f, 251f, 311f),
            Path().apply {
                // Each cubic's first control point is one unit diagonally from its start. The line
                // after it runs from the curve's end down to the base at y = 311.
                moveTo(215f, 206f)
                cubicTo(217f, 204f, 270f, 166f, 296f, 146f)
            },
            line(296f, 146f, 251f, 311f),

            Path().apply {
                moveTo(110f, 206f)
                cubicTo(108f, 204f, 57f, 166f, 31f, 146f)
            },
            line(31f, 146f, 75f, 311f),
            line(75f, 311f, 251f, 311f),
        )
    }

    override val figureHeight: Float get() {
        return 327f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
