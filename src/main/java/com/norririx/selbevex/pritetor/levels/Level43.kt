/*
 * Supplies one level figure built mostly by chaining lineFrom. Each val after dane passes the val
 * above it as the first argument, followed by four numbers. The twenty paths are returned with a
 * 327 by 327 size, and d20 gets one more segment before the list is made.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line
import geometry.lineFrom

class Level43: Level() {
    override val paths: List<Path> get() {
        // d1 and dane both start at (212, 236), and dane is the first link of the lineFrom chain.
        val d1 = line(212f, 236f, 285f, 134f)

        val dane = line(212f, 236f, 187f, 200f)

        // Each lineFrom call takes the val declared above it. Removing or reordering a declaration
        // therefore changes the input of every later call.
        val d2 = lineFrom(
            dane,
            163f,
            163f,
            113f,
            236f,
        )

        val d3 = lineFrom(
            d2,
            163f,
            163f,
            113f,
            236f,
        )
        val d5 = lineFrom(
            d3,
            41f,
            134f,
            163f,
            163f,
        )

        val d6 = lineFrom(
            d5,
            266f,
            115f,
            163f,
            163f,
        )
        val d7 = lineFrom(
            d6,
            61f,
            115f,
            266f,
            115f,
        )
        val d8 = lineFrom(
            d7,
            285f,
            134f,
            61f,
            115f,
        )
        val d9 = lineFrom(
            d8,
            41f,
            134f,
            212f,
            236f,
        )
        // d10, d12 to d15 and d17 to d20 each pass the same pair twice, here (163, 310).
        val d10 = lineFrom(
            d9,
            163f,
            310f,
            163f,
            310f,
        )
        val d11 = lineFrom(
            d10,
            113f,
            236f,
            212f,
            236f,
        )
        val d12 = lineFrom(
            d11,
            317f,
            163f,
            317f,
            163f,
        )
        val d13 = lineFrom(
            d12,
            285f,
            134f,
            285f,
            134f,
        )
        val d14 = lineFrom(
            d13,
            318f,
            90f,
            318f,
            90f,
        )

        val d15 = lineFrom(
            d14,
            266f,
            115f,
            266f,
            115f,
        )
        val d16 = lineFrom(
            d15,
            163f,
            20f,
            113f,
            236f,
        )
        val d17 = lineFrom(
            d16,
            9f,
            163f,
            9f,
            163f,
        )

        val d18 = lineFrom(
            d17,
            41f,
            134f,
            41f,
            134f,
        )


        val d19 = lineFrom(
            d18,
            9f,
            90f,
            9f,
            90f,
        )
        val d20 = lineFrom(
            d19,
            61f,
            115f,
            61f,
            115f,
        )
        // On a Compose Path, lineTo adds a straight segment from the current point, so d20 is
        // extended to (163, 20), the point d16 also passes. This changes d20 in place, and the
        // list below holds that same object.
        d20.lineTo(163f, 20f)


        // The list holds twenty paths in declaration order, starting with d1 and dane.
        return listOf(
            d1,
            dane,
            d2,
            d3,
            d5,
            d6,
            d7,
            d8,
            d9,
            d10,
            d11,
            d12,
            d13,
            d14,
            d15,
            d16,
            d17,
            d18,
            d19,
            d20,
        )
    }

    override val figureHeight: Float get() {
        return 327f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
