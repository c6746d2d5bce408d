/*
 * Supplies one level figure of nine line paths and one cubic curve in a 327 by 327 box, with
 * corners at (264, 9), (62, 9), (163, 77) and (164, 322).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level41: Level() {
    override val paths: List<Path> get() {
        return listOf(
            line(264f, 9f, 62f, 9f),

            line(264f, 9f, 163f, 77f),

            line(163f, 77f, 164f, 322f),
            Path().apply {
                // The curve starts at (264, 9), where the top edge ends, and ends at (164, 322),
                // which four line calls also use; its first control point sits just off the start.
                moveTo(264f, 9f)
                cubicTo(263.2f, 11f, 195.833f, 220.667f, 164f, 322f)
            },
            line(62f, 9f, 163f, 77f),
            line(164f, 322f, 62f, 9f),
            line(164f, 322f, 264f, 247f),
            line(264f, 9f, 264f, 247f),
            line(164f, 322f, 62f, 246f),
            line(62f, 9f, 62f, 246f),
        )
    }

    override val figureHeight: Float get() {
        return 327f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
