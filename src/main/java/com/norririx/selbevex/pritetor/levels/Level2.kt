/*
 * Level2 lays out a 327 by 349 figure from five cubic paths and two straight lines.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level2 : Level() {
    override val figureWidth: Float
        get() = 327f
    override val figureHeight: Float
        get() = 349f
    /**
     * The pieces chain end to start: (223, 155) to (163, 26) and back to (104, 155) form the upper
     * loop, and the lower sides lead to (126, 225) and (202, 225), where two lines meet at (163,
     * 343).
     */
    override val paths: List<Path>
        get() = listOf(
        Path().apply {
            moveTo(104f, 157f)
            cubicTo(
                134.771f, 96.1527f, 204.538f, 105.402f,
                223f, 155f
            )
        },
        Path().apply {
            moveTo(223f, 155f)
            cubicTo(266.529f, 103.892f, 231.33f, 26.506f, 163f, 26f)
        },
        Path().apply {
            moveTo(163f, 26f)
            cubicTo(94.66f, 26.52f, 60.47f, 105.91f, 104f, 155f)
        },
        Path().apply {
            moveTo(104f, 155f)
            cubicTo(93.37f, 190.41f, 109.3f, 213.84f, 126f, 225f)
        },
        line(126f, 225f, 163f, 343f),
        line(163f, 343f, 202f, 225f),
        Path().apply {
            moveTo(202f, 225f)
            cubicTo(
                218.17f, 214.47f, 233.63f, 189.41f, 223f, 155f,
            )
        }
    )
}
