/*
 * Builds fifteen line pieces on a 327 by 327 box. Entries 13 to 15 run down x 163 from y 317 to y
 * 10, split at y 207 and y 102. The left and right pieces roughly mirror each other about that
 * axis. For example, at y 317 the x values 53 and 274 lie 110 and 111 from it, and at y 103 the
 * values 72 and 257 lie 91 and 94 from it.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level64 : Level() {
    override val paths: List<Path>
        get() = listOf(
            // 1
            line(164f, 317f, 53f, 317f),
            // 2
            line(53f, 317f, 163f, 207f),
            // 3
            line(163f, 207f, 57f, 207f),
            // 4
            line(57f, 207f, 163f, 102f),
            // 5
            line(163f, 10f, 72f, 103f),
            // 6
            line(72f, 103f, 162f, 103f),
            // 7
            line(163f, 207f, 274f, 317f),
            // 8
            line(274f, 317f, 164f, 317f),
            // 9
            line(163f, 102f, 267f, 207f),
            // 10
            line(267f, 207f, 163f, 207f),
            // 11
            line(257f, 103f, 163f, 10f),
            // 12
            line(162f, 103f, 257f, 103f),
            // 13
            line(163f, 317f, 163f, 207f),
            // 14
            line(163f, 207f, 163f, 102f),
            // 15
            line(163f, 102f, 163f, 10f),
        )

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f
}
