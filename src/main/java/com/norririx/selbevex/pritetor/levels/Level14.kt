/*
 * Level14 overrides Level's size and paths with a fixed figure: a 273 by 346 drawing area and 23
 * straight segments, each built by line from two coordinate pairs that lie inside that area.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level14 : Level() {
    override val figureWidth: Float
        get() = 273f
    override val figureHeight: Float
        get() = 346f

    /**
     * The getter rebuilds the list and every Path on each read, so no Path object is shared
     * between readers; seven segments meet at the hub (135, 245), some written within 0.005 of it.
     */
    override val paths: List<Path>
        get() = listOf(
        line(135f, 244.999f, 221.5f, 225.853f),
        line(135f, 244.999f, 169f, 153f),
        line(135f, 130f, 135f, 245f),
        line(135f, 244.999f, 102f, 153f),
        line(135f, 244.999f, 51.5f, 226.068f),
        line(221f, 189f, 220f, 226f),
        line(52f, 189f, 52f, 226f),
        line(169f, 153f, 221.5f, 189.173f),
        line(102f, 153f, 51.5f, 188.497f),
        line(135f, 130f, 102f, 153f),
        line(169f, 153f, 135f, 130f),
        line(169f, 154f, 222f, 15f),
        line(221f, 189f, 222f, 15f),
        line(221.289f, 188.592f, 263f, 218f),
        line(220f, 226f, 263f, 218f),

        line(102f, 153f, 51.0001f, 15f),
        line(52f, 189f, 51f, 15f),
        line(51.7112f, 188.592f, 9.99997f, 218f),
        line(52f, 226f, 10f, 218f),
        line(52f, 226.005f, 52f, 331.005f),
        line(135f, 245f, 52f, 331f),
        line(220f, 226f, 219.012f, 331f),
        line(135f, 244.995f, 219.012f, 330.995f),
    )
}
