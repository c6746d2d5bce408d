/*
 * Draws two round rings from cubic pieces, both centred near (163, 163). The outer ring runs
 * through (163, 21), (21, 163) and (163, 306), so its radius is about 142 to 143. The inner ring
 * has four quarter pieces between x and y 108 and 219. Two line pieces then run outward from the
 * inner ring's top, (163, 108).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level66 : Level() {
    override val paths: List<Path>
        get() = listOf(
            // 1
            Path().apply {
                moveTo(163f, 21f)
                cubicTo(222f, 21f, 274f, 56f, 295f, 108f)
            },
            // 2
            Path().apply {
                moveTo(163.5f, 306f)
                cubicTo(85f, 306f, 21f, 242f, 21f, 163f)
            },
            // 3
            Path().apply {
                moveTo(21f, 163f)
                cubicTo(21f, 85f, 84f, 21f, 163f, 21f)
            },
            // 4
            Path().apply {
                // The outer ring is split at (295, 108), the point entry 9 reaches, instead of at
                // its rightmost point. The control point at x 333 pushes this piece out to form
                // the ring's right side.
                moveTo(295f, 108f)
                cubicTo(333f, 199f, 268f, 306f, 163f, 306f)
            },
            // 5
            Path().apply {
                // The inner ring's centre is near (163.5, 163.5) with a radius of about 55.5, for
                // example 219 − 163.5. Entries 9 and 10 link its top, (163, 108), to (295, 108)
                // and to (163, 22), which is one unit inside the outer top at y 21.
                moveTo(218.557f, 163.5f)
                cubicTo(218.557f, 194f, 194f, 219f, 163f, 219f)
            },
            // 6
            Path().apply {
                moveTo(163.5f, 219f)
                cubicTo(133f, 219f, 108f, 194f, 108f, 163f)
            },
            // 7
            Path().apply {
                moveTo(108f, 163f)
                cubicTo(108f, 133f, 133f, 108f, 163f, 108f)
            },
            // 8
            Path().apply {
                moveTo(163f, 108f)
                cubicTo(192f, 110f, 219f, 134f, 219f, 163f)
            },
            // 9
            line(163f, 108f, 295f, 108f),
            // 10
            line(163f, 108f, 163f, 22f)
        )

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f
}
