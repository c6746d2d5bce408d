package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope as CanvasScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette as Palette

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
        drawScope.drawCircle(
            Palette.background,
            drawScope.size.width / 2,
            style = Fill)

        // First arc
        val stroke1 = with(drawScope) { strokeWidthDp.dp.toPx() }
        // A start of -90 degrees is the top of the circle, and the sweep runs clockwise from
        // there.
        drawScope.drawArc(
            Color(color.toULong()),
            -90f,
            360f,
            false,
            style = Stroke(stroke1, cap = strokeCap(strokeColor)))

        // Second arc
        val stroke2 = with(drawScope) { strokeWidthDp.dp.toPx() }
        // The sweep is 360 times secondProgress, taken as given with no clamping. For example,
        // 0.25 sweeps 90 degrees and ends at the right side.
        drawScope.drawArc(
            Color(secondColor.toULong()),
            -90f,
            360f * secondProgress,
            false,
            style = Stroke(stroke2, cap = strokeCap(strokeColor)))

        // Third arc
        val stroke3 = with(drawScope) { strokeWidthDp.dp.toPx() }
        drawScope.drawArc(
            Color(thirdColor.toULong()),
            -90f,
            360f * thirdProgress,
            false,
            style = Stroke(stroke3, cap = strokeCap(strokeColor)))
    }

    /** The packed StrokeCap value of strokeColor: 0 Butt, 1 Round, 2 Square. */
    private fun strokeCap(value: Int): StrokeCap = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
}
