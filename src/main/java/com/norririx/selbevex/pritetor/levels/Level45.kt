/*
 * Supplies one level figure of straight and cubic paths in a box 327 wide and 370 tall. Most
 * points come in left and right pairs around x = 164, such as 187 and 141 (164 ± 23) or the
 * control points 217.5 and 110.5 (164 ± 53.5). The shared ends (164, 56), (164, 147), (187, 195),
 * (141, 195), (185, 114) and (142, 114) tie the pieces together.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level45: Level() {
    override val paths: List<Path> get() {
        return listOf(
            Path().apply {
                // This curve, the next one and the two after the straight lines all end at (164,
                // 147), so four paths meet there.
                moveTo(187f, 195f)
                cubicTo(181.371f, 179.955f, 174.149f, 164.149f, 164f, 147f)
            },

            Path().apply {
                moveTo(141f, 195f)
                cubicTo(147.587f, 175.958f, 156.091f, 160.88f, 164f, 147f)
            },
            line(164f, 56f, 185f, 114f),
            line(164f, 56f, 142f, 114f),

            Path().apply {
                moveTo(185f, 114f)
                cubicTo(185f, 114f, 175.255f, 127.238f, 164f, 147f)
            },
            Path().apply {
                moveTo(142f, 114f)
                cubicTo(150.377f, 125.059f, 157.673f, 136.726f, 164f, 147f)
            },
            line(187f, 195f, 164f, 270f),
            line(141f, 195f, 164f, 270f),
            Path().apply {
                // Both curves end at (164, 356), the lowest end point, which is past 327 and below
                // the figureHeight of 370.
                moveTo(187f, 195f)
                cubicTo(217.5f, 280f, 187f, 335.5f, 164f, 356f)
            },
            Path().apply {
                moveTo(141f, 195f)
                cubicTo(110.5f, 280f, 141f, 335.5f, 164f, 356f)
            },
            line(187f, 195f, 195f, 170f),
            line(141f, 195f, 132f, 170f),

            Path().apply {
                moveTo(132f, 170f)
                cubicTo(108.5f, 170f, 77.5001f, 130.5f, 74.0001f, 81f)
            },

            Path().apply {
                // The control points here reach y = 0 and y = -11. A cubic passes only through its
                // end points, so at t = 0.5 this curve is at y = 56·0.125 − 11·0.375 + 81·0.125 =
                // 13.
                moveTo(164f, 56f)
                cubicTo(145.5f, 0f, 74f, -11f, 74f, 81f)
            },

            Path().apply {
                moveTo(195f, 170f)
                cubicTo(218.5f, 170f, 250.5f, 130.5f, 254f, 81f)
            },

            Path().apply {
                moveTo(164f, 56f)
                cubicTo(182.5f, 0f, 254f, -11f, 254f, 81f)
            },


            Path().apply {
                // The three curves from (185, 114) through (228, 110) and (203, 40) back to (185,
                // 114) form a closed loop. The next three mirror it through (98, 110) and (123,
                // 40).
                moveTo(185f, 114f)
                cubicTo(199f, 139.5f, 226f, 130f, 228f, 110f)
            },
            Path().apply {
                moveTo(228f, 110f)
                cubicTo(235.5f, 75f, 228f, 40f, 203f, 40f)
            },
            Path().apply {
                moveTo(203f, 40f)
                cubicTo(181f, 40f, 178.5f, 75f, 185f, 114f)
            },


            Path().apply {
                moveTo(142f, 114f)
                cubicTo(128f, 139.5f, 100f, 130f, 98f, 110f)
            },
            Path().apply {
                moveTo(98f, 110f)
                cubicTo(90.5001f, 75f, 98f, 40f, 123f, 40f)
            },
            Path().apply {
                moveTo(123f, 40f)
                cubicTo(145f, 40f, 148.5f, 75f, 142f, 114f)
            },


        )
    }

    override val figureHeight: Float get() {
        return 370f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
