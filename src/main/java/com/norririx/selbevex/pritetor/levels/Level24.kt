/*
 * Describes a figure of twenty-eight straight segments in a box 327 wide and 360 tall. Each
 * segment is its own single-line Path returned through the Level overrides. Six of the segments
 * fan out from one hub point, and the rest connect the ends of those spokes into outer shapes.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level24 : Level() {

    override val figureWidth: Float
        get() = 327f

    /**
     * The height is larger than the width here, which leaves room for endpoints as low as y =
     * 348.164, below the 327 limit used by the square levels.
     */
    override val figureHeight: Float
        get() = 360f

    /**
     * The first six entries all start at the hub (163, 180). The fractional points (266, 348.164)
     * and (6, 195.626) each appear in exactly two entries, so any edit must change both copies to
     * the same value, or those segments will no longer share an end.
     */
    override val paths: MutableList<Path>
        get() = mutableListOf(
            Path().apply { moveTo(163f, 180f); lineTo(194f, 231f) },
            Path().apply { moveTo(163f, 180f); lineTo(133f, 231f) },
            Path().apply { moveTo(163f, 180f); lineTo(217f, 186f) },
            Path().apply { moveTo(163f, 180f); lineTo(110f, 186f) },
            Path().apply { moveTo(163f, 180f); lineTo(197f, 122f) },

            Path().apply { moveTo(163f, 180f); lineTo(130f, 122f) },
            Path().apply { moveTo(110f, 186f); lineTo(133f, 231f) },
            Path().apply { moveTo(217f, 186f); lineTo(194f, 231f) },
            Path().apply { moveTo(130f, 122f); lineTo(110f, 186f) },
            Path().apply { moveTo(197f, 122f); lineTo(217f, 186f) },

            Path().apply { moveTo(53f, 68f); lineTo(110f, 186f) },
            Path().apply { moveTo(274f, 68f); lineTo(217f, 186f) },
            Path().apply { moveTo(110f, 186f); lineTo(61f, 348f) },
            Path().apply { moveTo(133f, 231f); lineTo(61f, 348f) },
            Path().apply { moveTo(217f, 186f); lineTo(266f, 348.164f) },

            Path().apply { moveTo(194f, 231f); lineTo(266f, 348.164f) },
            Path().apply { moveTo(133f, 231f); lineTo(164f, 296f) },
            Path().apply { moveTo(164f, 296f); lineTo(194f, 231f) },
            Path().apply { moveTo(217f, 186f); lineTo(321f, 196f) },
            Path().apply { moveTo(321f, 196f); lineTo(274f, 68f) },

            Path().apply { moveTo(110f, 186f); lineTo(6f, 195.626f) },
            Path().apply { moveTo(6f, 195.626f); lineTo(53f, 68f) },
            Path().apply { moveTo(130f, 122f); lineTo(163f, 3f) },
            Path().apply { moveTo(197f, 122f); lineTo(163f, 3f) },
            Path().apply { moveTo(274f, 68f); lineTo(265f, 5f) },

            Path().apply { moveTo(265f, 5f); lineTo(197f, 122f) },
            Path().apply { moveTo(53f, 68f); lineTo(62f, 5f) },
            Path().apply { moveTo(62f, 5f); lineTo(130f, 122f) },
            )
}
