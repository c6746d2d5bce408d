/*
 * Describes a 327 by 327 figure of ten straight segments, each a single-line Path returned through
 * the Level overrides.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level26 : Level() {
    override val figureWidth: Float get() = 327f
    override val figureHeight: Float get() = 327f

    /**
     * The first three entries close a triangle whose apex is (165, 44) and whose base runs from x
     * = 10 to x = 315 at y = 121. The remaining entries drop from the ends of that base toward the
     * point (165, 270).
     */
    override val paths: MutableList<Path> get() = mutableListOf(
        Path().apply { moveTo(165f, 44f); lineTo(10f, 121f) },
        Path().apply { moveTo(10f, 121f); lineTo(315f, 121f) },
        Path().apply { moveTo(315f, 121f); lineTo(165f, 44f) },

        Path().apply { moveTo(315f, 121f); lineTo(315f, 187f) },
        Path().apply { moveTo(315f, 187f); lineTo(165f, 270f) },
        Path().apply { moveTo(165f, 270f); lineTo(165f, 190f) },

        Path().apply { moveTo(165f, 191f); lineTo(315f, 121f) },
        Path().apply { moveTo(165f, 191f); lineTo(10f, 121f) },
        Path().apply { moveTo(10f, 121f); lineTo(10f, 187f) },

        Path().apply { moveTo(10f, 187f); lineTo(165f, 270f) }
    )
}
