/*
 * Supplies one level figure of nine straight lines and one cubic in a 327 by 327 box, with corners
 * such as (72, 13), (306, 13), (23, 87) and (259, 312).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level47: Level() {
    override val paths: List<Path> get() {
        return listOf(
            line(72f, 13f, 306f, 13f),
            line(306f, 13f, 259f, 87f),
            line(259f, 87f, 23f, 87f),
            line(23f, 312f, 259f, 312f),

            line(259f, 312f, 23f, 87f),
            line(259f, 87f, 259f, 312f),
            Path().apply {
                // The second control point equals the end (306, 240), where the line from (306,
                // 13) also ends, so the curve closes the right side.
                moveTo(259f, 312f)
                cubicTo(260.6f, 310.416f, 306f, 240f, 306f, 240f)
            },
            line(72f, 13f, 23f, 87f),
            line(306f, 13f, 306f, 240f),
            line(23f, 87f, 23f, 312f),
        )
    }

    override val figureHeight: Float get() {
        return 327f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
