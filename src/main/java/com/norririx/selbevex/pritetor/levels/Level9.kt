/*
 * Gives this level eleven line pieces on a 327 by 327 box. They form a zigzag between x 12 and x
 * 312, framed on the left, bottom and right. The class also overrides singlePath to return the
 * same points joined as one continuous Path. The points are written out separately in the list and
 * in singlePath, so a moved point must be changed in both.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level9 : Level() {
    override val paths: List<Path>
        get() = listOf(
            line(
                12f,
                12f,
                312f,
                74f
            ),
            line(
                312f,
                74f,
                12f,
                105f,
            ),
            line(
                12f,
                105f,
                312f,
                166f
            ),
            line(
                312f,
                166f,
                12f,
                226f
            ),
            line(
                12f,
                226f,
                312f,
                312f
            ),
            line(
                12f,
                12f,
                12f,
                105f
            ),
            line(
                12f,
                105f,
                12f,
                225f
            ),
            line(
                12f,
                225f,
                12f,
                312f
            ),
            line(
                12f,
                312f,
                312f,
                312f
            ),
            line(
                312f,
                312f,
                312f,
                166f
            ),
            line(
                312f,
                166f,
                312f,
                74f
            ),
        )

    /**
     * Starts with line for the right edge between y 74 and y 312. Each lineTo then extends from
     * the point reached last: across the bottom, up the left edge, and down the zigzag, ending at
     * (312, 312).
     */
    override fun singlePath(): Path {
        return line(
            312f,
            74f,
            312f,
            312f
        ).apply {
            lineTo(
                12f,
                312f
            )
            lineTo(
                12f,
                225f
            )
            lineTo(
                12f,
                105f
            )
            lineTo(
                12f,
                12f
            )
            lineTo(
                312f,
                74f
            )
            // (12, 105) is reached a second time here, just as (312, 74) was, because the zigzag
            // reuses points of the frame.
            lineTo(
                12f,
                105f
            )
            lineTo(
                312f,
                166f
            )
            // Uses y 226, as the zigzag entry in paths does, while the left-edge steps above stop
            // at y 225.
            lineTo(
                12f,
                226f
            )
            lineTo(
                312f,
                312f
            )
        }
    }

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f
}
