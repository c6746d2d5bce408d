/*
 * Level20 sets a 327 by 327 figure of six cubic paths and two straight lines. They form left and
 * right pairs that nearly mirror each other about x = 163, such as the start points x = 220 and x
 * = 106 at y = 154.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level20 : Level() {
    override val figureWidth: Float
        get() = 327f
    override val figureHeight: Float
        get() = 327f
    override val paths: List<Path>
        get() = listOf(
        Path().apply {
            moveTo(220f, 154f)
            cubicTo(
                220f, 234.081f, 188.185f, 297f, 163f, 297f
            )
        },
        Path().apply {
            moveTo(163f, 297f)
            cubicTo(
                137.816f, 297f, 106f, 234.081f, 106f, 154f
            )
        },
        Path().apply {
            // Four curves end at (163, 297): the inner pair from (220, 154) and (106, 154), and
            // this outer pair from (296, 52) and (31, 52). The two lines join the outer start
            // points to the inner ones.
            moveTo(296f, 52f)
            cubicTo(
                305.035f, 119.002f, 275.516f, 297f, 163f, 297f
            )
        },
        Path().apply {
            moveTo(31f, 52f)
            cubicTo(
                21.9654f, 119.002f, 50.4834f, 297f, 163f, 297f
            )
        },
        line(296f, 52f, 220f, 154f),
        line(31f, 52f, 106f, 154f),
        Path().apply {
            // The last two curves close the shape upward, both ending at (163, 37).
            moveTo(106f, 154f)
            cubicTo(
                109.949f, 69.2189f, 148f, 35.5f, 163f, 37f
            )
        },
        Path().apply {
            moveTo(220f, 154f)
            cubicTo(
                216.051f, 69.2189f, 178f, 35.5f, 163f, 37f
            )
        }
    )
}
