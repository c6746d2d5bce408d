/*
 * Builds eleven pieces on a 323 by 292 box. Four cubics form an oval top spanning x 79.5 to 243
 * and y 6 to 41.56. Lines from the oval's side ends and from (10, 90) and (313, 90) meet at the
 * bottom point (160.5, 283). A vertical at x 160.5 joins that point to the oval's lower middle.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level8 : Level() {
    override val paths: List<Path>
        get() = listOf(
            line(
                160.5f,
                283f,
                243f,
                24f
            ),

            Path().apply {
                // Every control point is at x 160.5 and the y values fall steadily, so this cubic
                // traces a straight vertical from y 283 up to y 41.5594.
                moveTo(160.5f, 283f)
                cubicTo(
                    160.5f,
                    283f,
                    160.5f,
                    136.435f,
                    160.5f,
                    41.5594f
                )
            },
            line(
                79.5f,
                24.0275f,
                160.5f,
                283f
            ),
            Path().apply {
                // The first control point equals the start, so the curve leaves (243, 24) heading
                // toward (243.5, 41.5595), almost straight down. It then turns left to end at the
                // middle, (160.5, 41.5595).
                moveTo(243f, 24f)
                cubicTo(
                    243f,
                    24f,
                    243.5f,
                    41.5595f,
                    160.5f,
                    41.5595f
                )
            },
            Path().apply {
                moveTo(79.5f, 24.0275f)
                cubicTo(
                    79.5f,
                    24.0275f,
                    79.5f,
                    41.5595f,
                    160.5f,
                    41.5595f
                )
            },
            Path().apply {
                // The upper pair mirrors the lower pair: both rise from the side ends near y 24 to
                // meet at (161, 6).
                moveTo(243f, 23.5f)
                cubicTo(
                    243f,
                    23.5f,
                    244f,
                    6f,
                    161f,
                    6f
                )
            },
            Path().apply {
                moveTo(79.5f, 24f)
                cubicTo(
                    79.5f,
                    24f,
                    80f,
                    6f,
                    161f,
                    6f
                )
            },
            line(
                313f,
                90f,
                243f,
                24f
            ),
            line(
                313f,
                90f,
                160.5f,
                283f
            ),
            line(
                79.5f,
                24f,
                10f,
                90f
            ),
            line(
                10f,
                90f,
                160.5f,
                283f
            ),
        )

    /**
     * A width of 323 leaves 10 units past the largest x, 313, which matches the smallest x of 10.
     */
    override val figureWidth: Float
        get() = 323f

    override val figureHeight: Float
        get() = 292f
}
