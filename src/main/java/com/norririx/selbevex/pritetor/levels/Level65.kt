/*
 * Builds sixteen pieces on a 327 by 327 box. Entries 1 to 12 form a closed run of horizontal and
 * vertical steps that starts and ends on the row y 122, between x 85 and 247. Entries 13 to 16 add
 * a peak from (42, 122) up to (166, 49) and down to (291, 122). Entries 15 and 16 extend the y 122
 * row out to those two feet.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level65 : Level() {
    override val paths: List<Path>
        get() = listOf(
            // 1
            line(85f, 122f, 247f, 122f),
            // 2
            line(85f, 122f, 85f, 142f),
            // 3
            line(85f, 142f, 8f, 142f),
            // 4
            line(8f, 142f, 8f, 277f),
            // 5
            line(8f, 277f, 107f, 277f),
            // 6
            line(107f, 277f, 107f, 246f),
            // 7
            line(107f, 246f, 218f, 246f),
            // 8
            line(218f, 246f, 218f, 277f),
            // 9
            line(218f, 277f, 319f, 277f),
            // 10
            line(319f, 277f, 319f, 142f),
            // 11
            line(319f, 142f, 247f, 142f),
            // 12
            line(247f, 142f, 247f, 122f),
            // 13
            Path().apply {
                // Only the left side of the peak is a cubic. Its control points sit almost on the
                // straight route to (42, 122): at x 82 that route is near y 98.5, against the
                // control y of 98. So the curve bends only slightly, while the right side uses
                // line.
                moveTo(166f, 49f)
                cubicTo(164f, 51f, 82f, 98f, 42f, 122f)
            },
            // 14
            line(291f, 122f, 166f, 49f),
            // 15
            line(42f, 122f, 85f, 122f),
            // 16
            line(247f, 122f, 291f, 122f),
        )

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f
}
