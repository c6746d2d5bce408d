/*
 * Describes a 327 by 327 figure of twenty-four entries, mixing single-line Paths with cubic Bézier
 * curves, returned through the Level overrides. The curves form a rounded base that runs through
 * (36, 231), (164, 269) and (293, 231), and straight zigzag lines rise from that base to points
 * near the top.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level28 : Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    /**
     * Endpoints are shared by repeating the same coordinates. For example, (280, 174) appears in
     * four straight entries, and (36, 231) and (293, 231) each link curves to lines. Changing such
     * a point means updating every entry that uses it.
     */
    override val paths: MutableList<Path>
        get() = mutableListOf(
            Path().apply { moveTo(293f, 231f); lineTo(280f, 174f) },
            Path().apply { moveTo(164f, 193f); lineTo(208f, 144f) },
            Path().apply { moveTo(234f, 200f); lineTo(208f, 144f) },
            Path().apply { moveTo(234f, 200f); lineTo(280f, 174f) },

            Path().apply { moveTo(164f, 193f); lineTo(118f, 144f) },
            Path().apply { moveTo(90f, 200f); lineTo(118f, 144f) },
            Path().apply { moveTo(90f, 200f); lineTo(48f, 176f) },

            Path().apply {
                moveTo(293f, 231f)
                // Curves from (293, 231) to (234, 200), where the straight segments to (208, 144)
                // and (280, 174) also begin.
                cubicTo(293f, 217.606f, 269.218f, 206.791f, 234f, 200f)
            },
            Path().apply {
                moveTo(164f, 193f)
                // This entry and the next both start at (164, 193) and curve outward to (234, 200)
                // and (90, 200). Those are the same end points reached by the outer curves, so
                // four curves form one continuous line across the figure.
                cubicTo(188.902f, 193f, 214.321f, 196.357f, 234f, 200f)
            },
            Path().apply {
                moveTo(164f, 193f)
                cubicTo(136.513f, 193f, 110.882f, 195.633f, 90f, 200f)
            },
            Path().apply {
                moveTo(36f, 231f)
                cubicTo(36f, 218.121f, 57.0348f, 206.894f, 90f, 200f)
            },

            Path().apply { moveTo(261f, 87f); lineTo(280f, 174f) },
            Path().apply { moveTo(164f, 56f); lineTo(208f, 144f) },

            Path().apply { moveTo(68f, 87f); lineTo(118f, 144f) },

            Path().apply {
                moveTo(164f, 269f)
                // This entry and the next start at (164, 269) and bend to (36, 231) and (293,
                // 231), forming the lower arc. The control points keep y = 269 at the start, which
                // makes the arc flat at its lowest point.
                cubicTo(93.1205f, 269f, 36f, 252.037f, 36f, 231f)
            },
            Path().apply {
                moveTo(164f, 269f)
                cubicTo(234.88f, 269f, 293f, 252.037f, 293f, 231f)
            },

            Path().apply { moveTo(68f, 87f); lineTo(48f, 176f) },
            Path().apply { moveTo(118f, 144f); lineTo(164f, 56f) },
            Path().apply { moveTo(208f, 144f); lineTo(261f, 87f) },

            Path().apply { moveTo(48f, 176f); lineTo(9f, 151f) },
            Path().apply { moveTo(36f, 231f); lineTo(9f, 151f) },

            Path().apply { moveTo(293f, 231f); lineTo(320f, 151f) },
            Path().apply { moveTo(280f, 174f); lineTo(320f, 151f) },

            Path().apply { moveTo(36f, 231f); lineTo(48f, 176f) },
        )

}
