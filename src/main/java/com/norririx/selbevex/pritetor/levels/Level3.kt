/*
 * Describes a 307 by 307 figure made of two concentric circles and a vertical line, stored as
 * Paths and returned through the Level overrides. Each circle is split into a right half and a
 * left half, and each half is made of two cubic Bézier quarter arcs that run from the bottom point
 * to the top point.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level3 : Level() {

    override val figureWidth: Float
        get() = 307f

    override val figureHeight: Float
        get() = 307f

    override val paths: MutableList<Path>
        get() = mutableListOf(
            Path().apply {
                moveTo(153.5f, 293f)
                // Outer circle: centre (153.5, 153.5), radius 293 − 153.5 = 139.5. The control
                // points sit 230.544 − 153.5 = 77.044 from the arc ends, which is about 0.5523 ×
                // 139.5. That is the usual factor for approximating a quarter circle with a cubic
                // curve.
                cubicTo(230.544f, 293f, 293.0f, 230.544f, 293.0f, 153.5f)
                cubicTo(293.0f, 76.4563f, 230.544f, 14.0f, 153.5f, 14.0f)
            },

            Path().apply {
                moveTo(153.5f, 293f)
                cubicTo(76.4563f, 293f, 14.0f, 230.544f, 14.0f, 153.5f)
                cubicTo(14.0f, 76.4563f, 76.4563f, 14.0f, 153.5f, 14.0f)
            },

            Path().apply {
                moveTo(153.5f, 254.56f)
                // Inner circle with the same centre and radius 153.5 − 52.44 = 101.06. The control
                // offset is 153.5 − 97.686 = 55.814, which again follows the same 0.5523 ratio.
                cubicTo(97.686f, 254.56f, 52.4399f, 209.314f, 52.4399f, 153.5f)
                cubicTo(52.4399f, 97.686f, 97.686f, 52.4399f, 153.5f, 52.4399f)
            },

            Path().apply {
                moveTo(153.5f, 254.559f)
                cubicTo(209.314f, 254.559f, 254.56f, 209.313f, 254.56f, 153.499f)
                cubicTo(254.56f, 97.6856f, 209.314f, 52.4395f, 153.5f, 52.4395f)
            },

            Path().apply { moveTo(154f, 56f); lineTo(154f, 255f) },
            Path().apply { moveTo(154f, 14f); lineTo(154f, 52f) },
            Path().apply { moveTo(154f, 255f); lineTo(154f, 293f) },
        )
}
