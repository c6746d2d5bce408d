/*
 * Describes a 327 by 327 figure of seventeen straight segments, each a single-line Path returned
 * through the Level overrides for size and paths.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level25 : Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    /**
     * The vertical at x = 163 is kept as three separate entries, running from y 6 to 84, from 84
     * to 238 and from 238 to 320, instead of one line. Each piece ends where other segments meet
     * it: y = 84 is shared with the horizontal through (84, 84), and y = 238 with the horizontals
     * through (134, 238) and (192, 238). Each read of this getter builds a new list.
     */
    override val paths: MutableList<Path>
        get() = mutableListOf(
            Path().apply { moveTo(163f, 84f); lineTo(163f, 238f) },
            Path().apply { moveTo(163f, 238f); lineTo(163f, 320f) },
            Path().apply { moveTo(192f, 238f); lineTo(238f, 84f) },
            Path().apply { moveTo(163f, 320f); lineTo(192f, 238f) },
            Path().apply { moveTo(134f, 238f); lineTo(84f, 84f) },

            Path().apply { moveTo(163f, 320f); lineTo(134f, 238f) },
            Path().apply { moveTo(163f, 6f); lineTo(163f, 84f) },
            Path().apply { moveTo(163f, 84f); lineTo(84f, 84f) },
            Path().apply { moveTo(238f, 84f); lineTo(164f, 84f) },
            Path().apply { moveTo(84f, 84f); lineTo(163f, 6f) },

            Path().apply { moveTo(238f, 84f); lineTo(163f, 6f) },
            Path().apply { moveTo(192f, 238f); lineTo(163f, 238f) },
            Path().apply { moveTo(134f, 238f); lineTo(163f, 238f) },
            Path().apply { moveTo(192f, 238f); lineTo(286f, 238f) },
            Path().apply { moveTo(238f, 84f); lineTo(286f, 238f) },

            Path().apply { moveTo(134f, 238f); lineTo(40f, 238f) },
            Path().apply { moveTo(84f, 84f); lineTo(40f, 238f) },
        )

}
