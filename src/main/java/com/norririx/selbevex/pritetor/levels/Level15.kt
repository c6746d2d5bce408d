/*
 * Level15 defines a 327 by 327 figure made of 13 straight segments; the preview in Level15Kt turns
 * it into one path with oneLine.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level15 : Level() {
    override val figureWidth: Float
        get() = 327f
    override val figureHeight: Float
        get() = 327f
    /**
     * Every read of this getter builds a fresh list of new Path objects.
     */
    override val paths: List<Path>
        get() = listOf(
        line(165f, 14f, 14f, 96f),
        line(14f, 96f, 165f, 96f),
        line(165f, 96f, 312f, 96f),

        line(312f, 96f, 165f, 14f),
        line(165f, 14f, 165f, 96f),
        line(165f, 96f, 165f, 177f),
        line(165f, 177f, 14f, 177f),
        line(14f, 177f, 14f, 312f),
        line(14f, 314f, 165f, 314f),
        line(165f, 314f, 165f, 177f),
        line(165f, 314f, 312f, 312f),
        line(312f, 312f, 312f, 177f),
        line(312f, 177f, 165f, 177f),
    )

}
