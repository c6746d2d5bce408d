/*
 * Describes a 327 by 327 figure built only from straight segments, each stored as its own Path
 * holding one moveTo and one lineTo. Level22 supplies its size and segment list by overriding the
 * figureWidth, figureHeight and paths members of Level, and every endpoint lies inside the 327 by
 * 327 box.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level22 : Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    /**
     * The getter runs on every access, so each read builds a fresh MutableList of new Path
     * objects. Changes made to one returned list do not carry over to the next read.
     */
    override val paths: MutableList<Path>
        get() = mutableListOf(
            Path().apply { moveTo(36f, 10f); lineTo(36f, 160f) },
            Path().apply { moveTo(36f, 160f); lineTo(144f, 314f) },
            Path().apply { moveTo(144f, 314f); lineTo(36f, 10f) },
            Path().apply { moveTo(36f, 10f); lineTo(215f, 225f) },
            Path().apply { moveTo(215f, 225f); lineTo(290f, 130f) },

            Path().apply { moveTo(215f, 225f); lineTo(144f, 314f) },
            Path().apply { moveTo(215f, 225f); lineTo(290f, 314f) },
            Path().apply { moveTo(290f, 314f); lineTo(144f, 314f) },
            Path().apply { moveTo(290f, 314f); lineTo(290f, 130f) },
            Path().apply { moveTo(290f, 130f); lineTo(36f, 10f) },

            Path().apply { moveTo(36f, 10f); lineTo(180f, 10f) },
            Path().apply { moveTo(180f, 10f); lineTo(290f, 130f) },
        )

}
