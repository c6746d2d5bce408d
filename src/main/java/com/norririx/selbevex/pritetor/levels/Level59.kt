/*
 * A five-pointed star inside a pentagon with corners from (163, 7) down to (67, 285) and (258,
 * 285). The star lines cross at an inner pentagon through (127, 115), (199, 115) and (163, 223).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level59 : Level() {
    override val figureHeight: Float
        get() = 327f
    override val figureWidth: Float
        get() = 327f

    /**
     * Each star line is split into three calls at the inner corners; for example, (17, 115) to
     * (308, 116) breaks at x = 127 and x = 199. This gives 15 star pieces plus 5 outer edges.
     */
    override val paths: List<Path>
        get() = listOf(
            line(67f, 285f, 105f, 181f),
            line(17f, 115f, 105f, 181f),
            line(105f, 181f, 163f, 223f),
            line(163f, 223f, 67f, 285f),
            line(163f, 223f, 221f, 181f),
            line(221f, 181f, 199f, 115f),
            line(199f, 115f, 127f, 115f),
            line(127f, 115f, 105f, 181f),
            line(127f, 115f, 163f, 7f),
            line(163f, 7f, 199f, 115f),
            line(199f, 115f, 308f, 116f),
            line(308f, 116f, 221f, 181f),
            line(127f, 115f, 17f, 115f),
            line(221f, 181f, 258f, 285f),
            line(258f, 285f, 163f, 223f),
            line(17f, 115f, 163f, 7f),
            line(308f, 116f, 163f, 7f),
            line(308f, 116f, 258f, 285f),
            line(17f, 115f, 67f, 285f),
            line(258f, 285f, 67f, 285f),
        )
}
