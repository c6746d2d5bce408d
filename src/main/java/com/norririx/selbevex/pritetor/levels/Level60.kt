/*
 * Builds nine line pieces on a 327 by 327 box. The points (92, 164), (241, 164), (164, 303), (14,
 * 303), (313, 303) and (169, 24) each appear in more than one entry as literal numbers, so moving
 * a point means editing every entry that uses it.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level60 : Level() {
    override val paths: List<Path>
        get() = listOf(
           line( 92f, 164f, 164f, 303f),
           line( 164f, 303f, 241f, 164f),
           line( 14f, 303f, 92f, 164f),
           line( 313f, 303f, 241f, 164f),
           line( 313f, 303f, 164f, 303f),
           line( 14f, 303f, 164f, 303f),
           line( 169f, 24f, 92f, 164f),
           line( 92f, 164f, 241f, 164f),
           line( 169f, 24f, 241f, 164f),
        )

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f
}
