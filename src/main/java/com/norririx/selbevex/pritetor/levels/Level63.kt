/*
 * Defines twelve line pieces on a 327 by 327 box. The last three join the apex (163, 33) and the
 * base corners (13, 294) and (314, 294). The rest join (126, 184), (203, 184) and (163, 250) to
 * each other and to those three corners. The number comments label the entries in list order.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level63 : Level() {
    override val paths: List<Path>
        get() = listOf(
            // 1
            line(203f, 184f, 163f, 250f),
            // 2
            line(126f, 184f, 163f, 250f),
            // 3
            line(13f, 294f, 163f, 250f),
            // 4
            line(314f, 294f, 163f, 250f),
            // 5
            line(314f, 294f, 203f, 184f),
            // 6
            line(13f, 294f, 126f, 184f),
            // 7
            line(126f, 184f, 203f, 184f),
            // 8
            line(163f, 33f, 203f, 184f),
            // 9
            line(163f, 33f, 126f, 184f),
            // 10
            line(163f, 33f, 314f, 294f),
            // 11
            line(13f, 294f, 163f, 33f),
            // 12
            line(13f, 294f, 314f, 294f),
        )

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f
}
