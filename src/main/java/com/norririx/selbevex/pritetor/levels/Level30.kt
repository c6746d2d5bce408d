/*
 * Describes a 327 by 327 figure of eighteen entries, mostly single-line Paths, returned through
 * the Level overrides. The horizontal line at y = 230 spans from x = 20 to x = 308 across the
 * whole figure. Diagonals from its two ends meet the base at y = 315, and a structure rises from
 * the middle of that line toward (250, 10).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level30 : Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    /**
     * Many entries share endpoints only by repeating exact values. For example, (214, 230) is used
     * by four entries, so editing a corner means changing each of them.
     */
    override val paths: MutableList<Path>
        get() = mutableListOf(
            Path().apply { moveTo(214f, 315f); lineTo(214f, 230f) },
            Path().apply {
                // Unlike the other entries, this Path holds more than one command after its
                // moveTo: a line to (214, 315), followed by a very short curve and a line that
                // stay within about half a unit of that point.
                moveTo(114f, 230f)
                lineTo(214f, 315f)
                cubicTo(213.954f, 314.961f, 214.052f, 315.03f, 214f, 315f)
                lineTo(214.483f, 315.28f)
            },
            Path().apply { moveTo(214f, 230f); lineTo(114f, 230f) },
            Path().apply { moveTo(114f, 230f); lineTo(114f, 148f) },
            Path().apply { moveTo(214f, 148f); lineTo(214f, 230f) },
            Path().apply { moveTo(164f, 148f); lineTo(208f, 79f) },
            Path().apply { moveTo(250f, 10f); lineTo(208f, 79f) },
            Path().apply { moveTo(214f, 148f); lineTo(164f, 148f) },
            Path().apply { moveTo(114f, 148f); lineTo(164f, 148f) },
            Path().apply { moveTo(250f, 10f); lineTo(254f, 65f) },
            Path().apply { moveTo(254f, 65f); lineTo(208f, 79f) },
            Path().apply { moveTo(208f, 79f); lineTo(214f, 120f) },
            Path().apply { moveTo(214f, 120f); lineTo(164f, 148f) },
            Path().apply { moveTo(214f, 230f); lineTo(308f, 230f) },
            Path().apply { moveTo(308f, 230f); lineTo(214f, 315f) },
            Path().apply { moveTo(214.005f, 315f); lineTo(114.005f, 315f) },
            Path().apply { moveTo(114f, 230f); lineTo(20f, 230f) },
            Path().apply { moveTo(114f, 315f); lineTo(20f, 230f) },
        )

}
