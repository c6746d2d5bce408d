/*
 * Three circle outlines built from cubic pieces: a large one near (98, 163) with radius about 87,
 * one near (251, 164) with radius 65, and a middle one near (186, 161) with radius about 48. The
 * outer two reach x ≈ 186 at their facing sides. The middle circle crosses them near (171, 114),
 * (206, 116), (174, 208) and (202, 207), where pieces start and end. Each outer circle has six
 * pieces and the middle one has five.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level58 : Level() {
    override val figureHeight: Float
        get() = 327f
    override val figureWidth: Float
        get() = 327f

    override val paths: List<Path>
        get() = listOf(
            Path().apply {
                // The first six pieces go round the large circle, starting from its rightmost
                // point, 186 − 98 = 88 right of the center.
                moveTo(186f, 163f)
                cubicTo(186f, 145f, 180f, 128f, 171f, 115f)
            },
            Path().apply {
                moveTo(186f, 163f)
                cubicTo(186f, 180f, 181f, 195f, 173f, 208f)
            },
            Path().apply {
                moveTo(98f, 251f)
                cubicTo(50f, 251f, 11f, 212f, 11f, 163f)
            },
            Path().apply {
                moveTo(11f, 163f)
                cubicTo(11f, 115f, 50f, 76f, 98f, 76f)
            },
            Path().apply {
                moveTo(98f, 76f)
                cubicTo(128f, 76f, 155f, 91f, 171f, 115f)
            },
            Path().apply {
                moveTo(173f, 208f)
                cubicTo(158f, 234f, 130f, 251f, 98f, 251f)
            },
            Path().apply {
                // Pieces seven to twelve trace the right circle, where 316 − 251 and 229 − 164
                // both give the radius 65.
                moveTo(316f, 164f)
                cubicTo(316f, 200f, 287f, 229f, 251f, 229f)
            },
            Path().apply {
                moveTo(251f, 99f)
                cubicTo(287f, 99f, 316f, 128f, 316f, 164f)
            },
            Path().apply {
                moveTo(206f, 117f)
                cubicTo(218f, 105f, 234f, 99f, 251f, 99f)
            },
            Path().apply {
                moveTo(251f, 229f)
                cubicTo(231f, 229f, 214f, 220f, 202f, 207f)
            },
            Path().apply {
                moveTo(186f, 164f)
                cubicTo(186f, 180f, 192f, 195f, 202f, 207f)
            },
            Path().apply {
                moveTo(186f, 164f)
                cubicTo(186f, 145f, 194f, 128f, 206f, 117f)
            },
            Path().apply {
                // From here on, the pieces form the middle circle; this path chains two cubics
                // through its rightmost point (235, 161).
                moveTo(206f, 116f)
                cubicTo(223f, 124f, 235f, 141f, 235f, 161f)
                cubicTo(235f, 182f, 221f, 200f, 202f, 207f)
            },
            Path().apply {
                moveTo(174f, 208f)
                cubicTo(178f, 209f, 182f, 209f, 186f, 209f)
                cubicTo(192f, 209f, 197f, 208f, 202f, 207f)
            },
            Path().apply {
                moveTo(171f, 114f)
                cubicTo(175f, 113f, 181f, 112f, 186f, 112f)
                cubicTo(193f, 112f, 200f, 113f, 206f, 116f)
            },
            Path().apply {
                moveTo(138f, 161f)
                cubicTo(138f, 139f, 151f, 121f, 171f, 114f)
            },
            Path().apply {
                moveTo(174f, 208f)
                cubicTo(153f, 202f, 138f, 183f, 138f, 161f)
            },
        )
}
