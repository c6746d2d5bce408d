/*
 * Two nested arcs whose ends are joined to each other and, by line calls, to a lower point (163,
 * 313) and an inner point near (163, 161).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level51 : Level() {
    override val figureHeight: Float
        get() = 327f
    override val figureWidth: Float
        get() = 327f

    override val paths: List<Path>
        get() = listOf(
            Path().apply {
                moveTo(24f, 83f)
                // The control points lie above y = 0, but the curve stays inside the box: at t =
                // 0.5 its y is 0.125·83 + 0.375·(−7) + 0.375·(−5) + 0.125·83 = 16.25.
                cubicTo(91f, -7f, 241f, -5f, 304f, 83f)
            },
            Path().apply {
                moveTo(43f, 110f)
                cubicTo(101f, 39f, 231f, 40f, 286f, 110f)
            },
            line(304f, 83f, 286f, 110f),
            line(286f, 110f, 163f, 313f),
            line(43f, 110f, 163f, 313f),
            line(24f, 83f, 43f, 110f),
            line(286f, 110f, 163f, 161f),
            line(43f, 110f, 163f, 161f),
            line(163f, 160f, 163f, 313f),

        )
}
