/*
 * Two matching five-sided outlines, spanning x = 16–116 and, shifted right by 199, x = 215–315,
 * each a box from y = 94 to 308 under a peak at y = 20.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level57 : Level() {
    override val figureHeight: Float
        get() = 327f
    override val figureWidth: Float
        get() = 327f

    /**
     * Two extra calls join (116, 94) and (215, 94) through a peak at (170, 20), 4.5 right of their
     * midpoint 165.5.
     */
    override val paths: List<Path>
        get() = listOf(
            line(116f, 94f, 170f, 20f),
            line(170f, 20f, 215f, 94f),
            line(315f, 94f, 315f, 308f),
            line(215f, 308f, 215f, 94f),
            line(315f, 308f, 215f, 308f),
            line(215f, 94f, 265f, 20f),
            line(265f, 20f, 315f, 94f),
            line(215f, 94f, 315f, 94f),
            line(116f, 94f, 116f, 308f),
            line(16f, 308f, 16f, 94f),
            line(116f, 308f, 16f, 308f),
            line(16f, 94f, 66f, 20f),
            line(66f, 20f, 116f, 94f),
            line(16f, 94f, 116f, 94f),
        )
}
