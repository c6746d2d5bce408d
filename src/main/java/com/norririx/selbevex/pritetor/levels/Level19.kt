/*
 * Level19 shapes a 327 by 327 figure from twelve line segments and three cubic paths; they share
 * the joints (16, 116), (111, 116), (209, 116) and (309, 116) on one row, and the apex (160, 14).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level19 : Level() {
    override val figureWidth: Float
        get() = 327f
    override val figureHeight: Float
        get() = 327f
    override val paths: List<Path>
        get() = listOf(
        line(16f, 314f, 309f, 314f),
        line(309f, 116f, 309f, 314f),
        line(160f, 14f, 309f, 116f),
        line(309f, 314f, 235f, 165f),
        line(309f, 116f, 235f, 165f),
        line(16f, 314f, 235f, 165f),
        line(209f, 116f, 235f, 165f),
        line(16f, 314f, 111f, 116f),
        line(160f, 14f, 111f, 116f),
        line(160f, 14f, 209f, 116f),
        line(16f, 314f, 16f, 116f),
        Path().apply {
            // All four points of each of these cubics sit on y = 116, so each draws as a straight
            // horizontal piece; only the spacing of the control points along x differs, as with
            // 17.7399 and 58.2379 here.
            moveTo(16f, 116f)
            cubicTo(
                17.7399f, 116f, 58.2379f, 116f, 111f, 116f
            )
        },
        Path().apply {
            moveTo(111f, 116f)
            cubicTo(
                112.74f, 116f, 156.238f, 116f, 209f, 116f
            )
        },
        Path().apply {
            moveTo(209f, 116f)
            cubicTo(
                210.74f, 116f, 256.238f, 116f, 309f, 116f
            )
        },
        line(16f, 116f, 160f, 14f)
    )
}
