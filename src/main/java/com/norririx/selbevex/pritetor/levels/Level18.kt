/*
 * Level18 builds a 327 by 327 figure from 24 segments that are all horizontal or vertical, with
 * coordinates taken from a few grid values such as 23, 81, 137, 190, 248 and 304.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level18 : Level() {
    override val figureWidth: Float
        get() = 327f
    override val figureHeight: Float
        get() = 327f
    /**
     * Long edges are split where other lines meet them; for example, y = 137 from x = 137 to 304
     * appears as three entries: 137–190, 190–248 and 248–304.
     */
    override val paths: List<Path>
        get() = listOf(
        line(190f, 137f, 248f, 137f),
        line(137f, 137f, 190f, 137f),
        line(137f, 190f, 137f, 248f),
        line(248f, 248f, 248f, 137f),
        line(81f, 248f, 81f, 190f),
        line(248f, 81f, 248f, 137f),
        line(81f, 81f, 190f, 81f),
        line(190f, 82f, 190f, 137f),
        line(81f, 190f, 137f, 190f),
        line(190f, 190f, 137f, 190f),
        line(23f, 190f, 81f, 190f),
        line(81f, 248f, 137f, 248f),
        line(248f, 81f, 190f, 81f),
        line(137f, 304f, 304f, 304f),
        line(304f, 137f, 304f, 304f),
        line(248f, 248f, 137f, 248f),
        line(137f, 137f, 137f, 190f),
        line(81f, 81f, 81f, 190f),
        line(190f, 23f, 23f, 23f),
        line(23f, 23f, 23f, 190f),
        line(190f, 23f, 190f, 81f),
        line(137f, 248f, 137f, 304f),
        line(304f, 137f, 248f, 137f),
        line(190f, 137f, 190f, 190f)
    )
}
