/*
 * Builds one level's figure as a list of Path pieces inside a 327 by 351 box; the largest x used
 * is 314 and the largest y is 340. Because paths has a getter, each read builds a new list and new
 * Path objects, so a change made to a returned Path does not reach the next read.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level6 : Level() {
    override val paths: List<Path>
        get() = listOf(
            // 1
            line(164f, 96.0f, 164f, 183.0f),
            // 2
            line(164f, 11.5f, 164f, 99f),
            // 3
            line(314f, 183f, 164f, 183f),
            // 4
            line(164f, 183f, 13f, 183f),
            // 5
            Path().apply {
                // Two cubics dip from (13, 183) down to (164.48, 340) and back up to (314, 183),
                // the same x values that the y 183 pieces reach. Each end has a control point
                // straight below it, so the curve is vertical where it meets that row.
                moveTo(13f, 183f)
                cubicTo(
                    13f,
                    282.352f,
                    75.749200f,
                    340f,
                    164.480f,
                    340f
                )
                cubicTo(
                    253.212f,
                    340f,
                    314f,
                    276.687f,
                    314f,
                    183f
                )
            },
            line(238.5f,106f,314f, 183f),
            // 6
            line(238.5f,106f,164f, 183f),
            // 7
            line(
                164f,
                96.25f,
                14f,
                96.25f
            ),

            // 8
            line(
                164f,
                11.25f,
                14f,
                11.25f
            ),

            // 9
            line(
                14f,
                96f,
                55f,
                53.5f,
            ),

            // 10
            line(
                55f,
                53.5f,
                13.8211f,
                11.1746f,
            ),
        )

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 351f
}
