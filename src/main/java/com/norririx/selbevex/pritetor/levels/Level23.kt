/*
 * Describes a 327 by 327 figure made of seventeen straight segments, each a separate Path with one
 * moveTo and one lineTo, returned through overrides of the Level members for size and paths.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level23 : Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    /**
     * Segments are joined only by repeating exact coordinates. For example, (204, 285) starts
     * three entries, going to (149, 285), to (204, 69) and to (226, 285). Moving that corner
     * therefore means editing every entry that names it, or the drawn lines stop meeting. As in
     * the other levels, each read of this getter rebuilds the list.
     */
    override val paths: MutableList<Path>
        get() = mutableListOf(
            Path().apply { moveTo(204f, 285f); lineTo(149f, 285f) },
            Path().apply { moveTo(204f, 285f); lineTo(204f, 69f) },
            Path().apply { moveTo(149f, 69f); lineTo(149f, 285f) },
            Path().apply { moveTo(59f, 69f); lineTo(149f, 69f) },
            Path().apply { moveTo(149f, 69f); lineTo(204f, 69f) },

            Path().apply { moveTo(204f, 14f); lineTo(149f, 69f) },
            Path().apply { moveTo(204f, 14f); lineTo(204f, 69f) },
            Path().apply { moveTo(126f, 312f); lineTo(226f, 312f) },
            Path().apply { moveTo(204f, 285f); lineTo(226f, 285f) },
            Path().apply { moveTo(226f, 285f); lineTo(226f, 312f) },

            Path().apply { moveTo(149f, 285f); lineTo(126f, 285f) },
            Path().apply { moveTo(126f, 312f); lineTo(126f, 285f) },
            Path().apply { moveTo(204f, 69f); lineTo(270f, 69f) },
            Path().apply { moveTo(204f, 14f); lineTo(270f, 14f) },
            Path().apply { moveTo(270f, 14f); lineTo(270f, 69f) },

            Path().apply { moveTo(59f, 69f); lineTo(98f, 14f) },
            Path().apply { moveTo(98f, 14f); lineTo(204f, 14f) },
        )

}
