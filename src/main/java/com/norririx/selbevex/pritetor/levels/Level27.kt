/*
 * Describes a 327 by 327 figure that mixes six straight segments with ten cubic Bézier curves,
 * each stored in its own Path and returned through the Level overrides. A curve starts at its
 * moveTo point, and its cubicTo takes two control points followed by the end point.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level27 : Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    /**
     * Curves and lines connect only through matching coordinates, such as (275, 82), (141, 313),
     * (148, 245) and (224, 122), which are used both by straight entries and by curve entries.
     */
    override val paths: MutableList<Path>
        get() = mutableListOf(
            Path().apply { moveTo(141f, 313f); lineTo(71f, 243f) },
            Path().apply { moveTo(148f, 245f); lineTo(71f, 243f) },
            Path().apply { moveTo(275f, 82f); lineTo(183f, 55f) },
            Path().apply { moveTo(224f, 122f); lineTo(183f, 55f) },
            Path().apply { moveTo(148f, 245f); lineTo(141f, 313f) },

            Path().apply { moveTo(224f, 122f); lineTo(275f, 82f) },

            Path().apply {
                moveTo(275f, 82f)
                // Runs from (275, 82) through the control points (288.501, 158.018) and (213.202,
                // 299.446) to (141, 313). That end point is also where the straight segment toward
                // (71, 243) begins.
                cubicTo(288.501f, 158.018f, 213.202f, 299.446f, 141f, 313f)
            },

            Path().apply {
                moveTo(148f, 245f)
                cubicTo(182.005f, 252.01f, 238.071f, 145.949f, 224f, 122f)
            },

            Path().apply {
                moveTo(275f, 82f)
                cubicTo(263.5f, 41f, 219.362f, 16f, 211f, 16f)
            },

            Path().apply {
                moveTo(211f, 16f)
                // Continues the previous curve, which ends at (211, 16). Together the two entries
                // form a curved path from (275, 82) to (183, 55).
                cubicTo(206.5f, 14.5f, 201f, 18.5f, 183f, 55f)
            },

            Path().apply {
                moveTo(141f, 313f)
                cubicTo(116.5f, 318f, 71.5f, 299.5f, 57f, 288f)
            },
            Path().apply {
                moveTo(71f, 243f)
                // Ends at (57, 288), the same point where the curve from (141, 313) above ends, so
                // the two curves meet there.
                cubicTo(57f, 268f, 50.5f, 285f, 57f, 288f)
            },

            Path().apply {
                moveTo(148f, 245f)
                cubicTo(126.5f, 230.5f, 103.5f, 208f, 98.0001f, 210f)
            },

            Path().apply {
                moveTo(71f, 243f)
                cubicTo(82.209f, 224.54f, 92.5f, 208f, 98f, 210f)
            },

            Path().apply {
                moveTo(224f, 122f)
                cubicTo(202.5f, 111.5f, 168.5f, 102.5f, 166f, 94f)
            },
            Path().apply {
                moveTo(166f, 94f)
                // Picks up at (166, 94), where the previous curve from (224, 122) ends, and
                // finishes at (183, 55). That point is also where two of the straight segments
                // end.
                cubicTo(162.5f, 88f, 174.5f, 72.5f, 183f, 55f)
            },
        )
}
