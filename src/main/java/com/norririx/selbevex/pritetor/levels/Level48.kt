/*
 * Supplies one level figure of 27 straight lines in a box 327 wide and 370 tall. Its lowest point,
 * (133, 364), is the only one past 327.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level48: Level() {
    override val paths: List<Path> get() {
        // Most calls share ends, so the lines trace chains. One runs from (298, 20) through (242,
        // 31), (197, 93) and (191, 162), then zigzags to (298, 43) and back to (298, 20). Another
        // runs from (63, 98) through (29, 148) and (133, 364) to (191, 162).
        return listOf(

            line(125f, 75f, 197f, 93f),
            line(191f, 162f, 197f, 93f),
            line(242f, 31f, 197f, 93f),
            line(298f, 20f, 242f, 31f),

            line(191f, 162f, 209f, 202f),
            line(209f, 202f, 225f, 148f),
            line(225f, 148f, 242f, 180f),
            line(242f, 180f, 247f, 129f),
            line(247f, 129f, 235f, 101f),
            line(235f, 101f, 247f, 75f),
            line(247f, 75f, 298f, 43f),
            line(298f, 43f, 298f, 20f),

            line(63f, 98f, 29f, 148f),
            line(29f, 148f, 66f, 129f),
            line(66f, 129f, 94f, 151f),

            line(94f, 151f, 81f, 219f),
            line(81f, 219f, 90f, 306f),
            line(90f, 306f, 50f, 340f),

            line(50f, 340f, 99f, 344f),
            line(99f, 344f, 133f, 364f),
            line(133f, 364f, 119f, 287f),

            line(119f, 287f, 157f, 193f),
            line(157f, 193f, 191f, 162f),
            line(125f, 75f, 63f, 98f),
            line(242f, 31f, 125f, 75f),
            line(242f, 31f, 209f, 8f),
            line(209f, 8f, 148f, 35f),
            line(148f, 35f, 125f, 75f),
        )
    }

    override val figureHeight: Float get() {
        return 370f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
