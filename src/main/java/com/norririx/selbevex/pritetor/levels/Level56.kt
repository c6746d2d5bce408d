/*
 * One cubic path and 34 line calls in a 327 by 370 box. The lower part, between y = 218 and y =
 * 359, joins segments at shared corners such as (79, 254) and (246, 254). Two uprights at x =
 * 148.5 and x = 175.5 rise from y = 218. Above them, four-sided loops of calls end near (208,
 * 134), (154.5, 87) and (119.5, 149.5).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level56 : Level() {
    override val figureHeight: Float
        get() = 370f
    override val figureWidth: Float
        get() = 327f

    override val paths: List<Path>
        get() = listOf(
            Path().apply {
                // Both control points lie on or near the chord to (79, 254). The chord's slope is
                // 105 / 83 ≈ 1.265, so at x = 134 its y is 359 − 28 · 1.265 ≈ 323.6, next to the
                // first control's 324. The second control equals the end point, so the curve is
                // close to straight.
                moveTo(162f, 359f)
                cubicTo(134f, 324f, 79f, 254f, 79f, 254f)
            },
            line(162f, 359f, 246f, 254f),
            line(246f, 254f, 224f, 359f),
            line(224f, 359f, 162f, 359f),
            line(103f, 359f, 79f, 254f),
            line(162f, 359f, 103f, 359f),
            line(175.5f, 254f, 246f, 254f),
            line(175.5f, 218f, 175.5f, 254f),
            line(79f, 254f, 148.5f, 254f),
            line(148.5f, 254f, 148.5f, 218f),
            line(253f, 218f, 246f, 254f),
            line(175.5f, 218f, 253f, 218f),
            line(79f, 254f, 71f, 218f),
            line(71f, 218f, 148.5f, 218f),
            line(175.5f, 218f, 148.5f, 218f),
            line(208f, 134f, 175.5f, 174f),
            line(175.5f, 174f, 175.5f, 218f),
            line(148.5f, 184.5f, 119.5f, 149.5f),
            line(148.5f, 218f, 148.5f, 184.5f),
            line(154.5f, 87f, 175.5f, 143f),
            line(175.5f, 143f, 208f, 134f),
            line(119.5f, 149.5f, 154.5f, 157.5f),
            line(154.5f, 157.5f, 154.5f, 87f),
            line(224f, 90.5f, 267.5f, 83.5f),
            line(267.5f, 83.5f, 253f, 124.5f),
            line(253f, 124.5f, 208f, 134f),
            line(207.5f, 133f, 224f, 90.5f),
            line(154f, 86.5f, 126.5f, 53.5f),
            line(126.5f, 53.5f, 142f, 11f),
            line(142f, 11f, 170f, 45.5f),
            line(170f, 45.5f, 154.687f, 86.5f),
            line(119.5f, 149.5f, 105f, 107f),
            line(105f, 107f, 60.5f, 98f),
            line(60.5f, 98f, 74f, 139.5f),
            line(74f, 139.5f, 119f, 150f),

            )
}
