/*
 * Supplies one level figure made only of cubic paths, twelve in all, in a 327 by 327 box. Each
 * path is a moveTo followed by one cubicTo, whose first two pairs are control points and whose
 * last pair is the end point. Shared ends close the pieces into loops: 230,127 to 318,193 to
 * 230,235 and back; 230,235 to 67,174 to 155,123 to 230,127; 230,127 to 210,82 to 130,96 to
 * 155,123; and 67,174 with 10,110 and 10,242.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level44: Level() {
    override val paths: List<Path> get() {
        return listOf(
            Path().apply {
                moveTo(230f, 127f)
                cubicTo(219.997f, 146.19f, 205.993f, 194.294f, 230f, 235f)
            },
            Path().apply {
                moveTo(230f, 235f)
                cubicTo(186.278f, 241.504f, 129.907f, 231.822f, 67f, 174f)
            },
            Path().apply {
                moveTo(230f, 127f)
                cubicTo(265f, 139f, 288.679f, 157.244f, 318f, 193f)
            },
            Path().apply {
                moveTo(318f, 193f)
                cubicTo(299.5f, 213f, 260f, 232.5f, 230f, 235f)
            },

            Path().apply {
                moveTo(67f, 174f)
                cubicTo(99.5f, 144.5f, 132f, 128f, 155f, 123f)
            },
            Path().apply {
                moveTo(155f, 123f)
                cubicTo(185.297f, 117.671f, 201.801f, 117.976f, 230f, 127f)
            },

            Path().apply {
                moveTo(230f, 127f)
                cubicTo(230f, 121.5f, 224f, 100.5f, 210f, 82f)
            },
            Path().apply {
                moveTo(210f, 82f)
                cubicTo(180.102f, 90.8084f, 144f, 96f, 130f, 96f)
            },
            Path().apply {
                moveTo(130f, 96f)
                // The second control point equals the end point (155, 123), so the curve arrives
                // along the direction from the first control point.
                cubicTo(142.041f, 112.455f, 155f, 123f, 155f, 123f)
            },
            Path().apply {
                moveTo(10f, 110f)
                cubicTo(15.007f, 162.554f, 14.7288f, 191.398f, 10f, 242f)
            },
            Path().apply {
                moveTo(67f, 174f)
                cubicTo(46.0184f, 195.01f, 33.5423f, 209.937f, 10f, 242f)
            },
            Path().apply {
                moveTo(67f, 174f)
                cubicTo(43.7381f, 151.043f, 31.4278f, 136.686f, 10f, 110f)
            },
        )
    }

    override val figureHeight: Float get() {
        return 327f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
