/*
 * Describes a 327 by 327 figure of seven straight segments, each a single-line Path returned
 * through the Level overrides.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level29 : Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    /**
     * The segments outline two 228 by 160 rectangles stacked one on the other. The shared edge at
     * y = 164 appears only once, in the first entry, and the side lines are split at that height.
     */
    override val paths: MutableList<Path>
        get() = mutableListOf(
            Path().apply { moveTo(48f, 164f); lineTo(276f, 164f) },
            Path().apply { moveTo(276f, 164f); lineTo(276f, 4f) },
            Path().apply { moveTo(276f, 4f); lineTo(48f, 4f) },
            Path().apply { moveTo(48f, 164f); lineTo(48f, 4f) },
            Path().apply { moveTo(276f, 164f); lineTo(276f, 324f) },

            Path().apply { moveTo(276f, 324f); lineTo(48f, 324f) },
            Path().apply { moveTo(48f, 164f); lineTo(48f, 324f) },

        )

}
