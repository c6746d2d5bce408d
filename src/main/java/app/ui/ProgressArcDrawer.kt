package app.ui

import app.theme.Palette
import drawing.CanvasScope
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.SizeMath

/**
 * Draws a filled background disc and three arcs starting at the top: a full ring in [color],
 * then [secondProgress] and [thirdProgress] parts of a full turn.
 */
class ProgressArcDrawer(
    @JvmField val color:          Long,
    @JvmField val strokeWidthDp:  Float,
    @JvmField val strokeColor:    Int,
    @JvmField val secondColor:    Long,
    @JvmField val secondProgress: Float,
    @JvmField val thirdColor:     Long,
    @JvmField val thirdProgress:  Float
) : (CanvasScope) -> Unit {

    /**
     * Order matters here. Each later arc paints over the earlier ones, so the full ring in color
     * shows only where the second and third arcs do not reach.
     */
    override fun invoke(drawScope: CanvasScope) {
        // Background disc
        CanvasScope.drawCircle(drawScope,
            Palette.background,
            SizeMath.width(drawScope.size()) / 2,
            0L,
            FillStyle.DEFAULT,
            108)

        // First arc
        val stroke1 = drawScope.toPx(strokeWidthDp)
        // A start of -90 degrees is the top of the circle, and the sweep runs clockwise from
        // there.
        CanvasScope.drawArc(drawScope,
            color,
            -90f,
            360f,
            0L,
            0L,
            StrokeStyle(stroke1, 0f, strokeColor, 0, null, 26),
            880)

        // Second arc
        val stroke2 = drawScope.toPx(strokeWidthDp)
        // The sweep is 360 times secondProgress, taken as given with no clamping. For example,
        // 0.25 sweeps 90 degrees and ends at the right side.
        CanvasScope.drawArc(drawScope,
            secondColor,
            -90f,
            360f * secondProgress,
            0L,
            0L,
            StrokeStyle(stroke2, 0f, strokeColor, 0, null, 26),
            880)

        // Third arc
        val stroke3 = drawScope.toPx(strokeWidthDp)
        CanvasScope.drawArc(drawScope,
            thirdColor,
            -90f,
            360f * thirdProgress,
            0L,
            0L,
            StrokeStyle(stroke3, 0f, strokeColor, 0, null, 26),
            880)
    }
}
