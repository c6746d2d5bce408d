/*
 * Lists twelve line pieces for a 327 by 329 figure, all built from nine points such as (98, 193),
 * (230, 193) and (158, 4). Each point is repeated as literal numbers rather than held in a shared
 * value, so a moved corner must be changed in every entry that uses it. The lowest point is at y
 * 323, 6 units above the box height.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level61 : Level() {
    override val paths: List<Path>
        get() = listOf(
            line(98f, 323f, 230f, 323f),

            line( 230f, 323f, 230f, 193f),

            line( 98f, 193f, 98f, 323f),

            line( 230f, 193f, 98f, 193f),

            line( 98f, 132f, 98f, 193f),

            line( 230f, 193f, 98f, 132f),

            line( 98f, 132f, 158f, 4f),

            line( 158f, 4f, 291f, 62f),

            line( 291f, 62f, 230f, 193f),

            line( 36f, 193f, 36f, 132f),

            line( 36f, 132f, 98f, 132f),

            line( 98f, 193f, 36f, 193f),
        )

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 329f
}
