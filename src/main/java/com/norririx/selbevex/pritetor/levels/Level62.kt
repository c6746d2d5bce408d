/*
 * Outlines a 327 by 327 figure using only cubic Bézier pieces, each Path holding one moveTo and
 * one cubicTo. Every start point repeats the end of the piece before it, so the pieces form
 * chains. One chain runs from (130, 70) to (88, 220). A second runs from (130, 215) around to
 * (130, 70), which closes the loop. The last three entries join (88, 220) and (130, 215).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level62 : Level() {
    override val paths: List<Path>
        get() = listOf(
            Path().apply {
                moveTo(130f, 70f)
                cubicTo(128f, 75f, 118f, 84f, 91f, 82f)
            },
            Path().apply {
                moveTo(91f, 82f)
                cubicTo(58f, 79f, 38f, 120f, 35f, 146f)
            },
            Path().apply {
                moveTo(35f, 146f)
                cubicTo(32f, 172f, 22f, 165f, 20f, 173f)
            },
            Path().apply {
                moveTo(20f, 173f)
                cubicTo(17f, 181f, 16f, 189f, 35f, 193f)
            },
            Path().apply {
                moveTo(35f, 193f)
                cubicTo(54f, 197f, 71f, 211f, 88f, 220f)
            },
            Path().apply {
                // Starts a new run at (130, 215) instead of continuing from (88, 220). The final
                // entries bridge that gap.
                moveTo(130f, 215f)
                cubicTo(133f, 224f, 136f, 232f, 130f, 256f)
            },
            Path().apply {
                moveTo(130f, 256f)
                // The second control point equals the end (166, 215), and the next piece's first
                // control point equals its start. That makes a corner at this point rather than a
                // smooth join.
                cubicTo(127f, 269f, 166f, 215f, 166f, 215f)
            },
            Path().apply {
                moveTo(166f, 215f)
                cubicTo(166f, 215f, 215f, 243f, 263f, 173f)
            },
            Path().apply {
                moveTo(263f, 173f)
                cubicTo(271f, 160f, 291f, 137f, 309f, 151f)
            },
            Path().apply {
                moveTo(309f, 151f)
                cubicTo(304f, 141f, 283f, 139f, 263f, 133f)
            },
            Path().apply {
                moveTo(263f, 133f)
                cubicTo(252f, 129f, 246f, 114f, 229f, 119f)
            },
            Path().apply {
                moveTo(229f, 119f)
                cubicTo(227f, 125f, 226f, 139f, 241f, 151f)
            },
            Path().apply {
                moveTo(241f, 151f)
                cubicTo(259f, 165f, 238f, 181f, 229f, 179f)
            },
            Path().apply {
                moveTo(229f, 179f)
                cubicTo(220f, 177f, 198f, 173f, 176f, 127f)
            },
            Path().apply {
                moveTo(176f, 127f)
                cubicTo(154f, 82f, 143f, 96f, 138f, 87f)
            },
            Path().apply {
                moveTo(138f, 87f)
                cubicTo(135f, 80f, 131f, 73f, 130f, 70f)
            },
            Path().apply {
                moveTo(88f, 220f)
                cubicTo(84f, 226f, 78f, 238f, 91f, 243f)
            },
            Path().apply {
                moveTo(91f, 243f)
                cubicTo(104f, 248f, 123f, 226f, 130f, 215f)
            },
            Path().apply {
                // This piece and the two above it both link (88, 220) to (130, 215). One dips down
                // through (91, 243) and this one goes direct, so there are two routes between the
                // same ends.
                moveTo(88f, 220f)
                cubicTo(101f, 227f, 122f, 219f, 130f, 215f)
            }
        )

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f
}
