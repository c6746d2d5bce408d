/*
 * Draws a progress curve from a lower-left start marker to an upper-right end marker, with a
 * tooltip and label above each marker. The part of the curve covered so far is stroked, and the
 * region beneath it is filled up to the progress point. curvePath and pathMeasure outlive a single
 * call, so the curve's shape comes from the canvas size of the first draw that finds the path
 * empty. alpha and alphaEnd fade the start and end decorations independently.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

class CurvedTextCanvasDraw(
    val startTextMeasure: TextLayoutResult,
    val curvePath: Path,
    val pathMeasure: PathMeasure,
    val progress: Float,
    val curveBrush: Brush,
    val alpha: Float,
    val alphaEnd: Float,
    val textMeasurer: TextMeasurer,
    val startText: String,
    val textStyle: TextStyle,
    val endTextMeasure: TextLayoutResult,
    val endText: String,
    val fillBrush: Brush,
    val startTooltip: Painter,
    val endTooltip: Painter,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val inset = drawScope.toPx(40f)
        val bottomPadding = drawScope.toPx(56f)
        // Half the start label's width is added into sideInset so the start tooltip, centred on
        // the start marker, stays inside the left edge; for a 100 px label at density 2, sideInset
        // is 24 + 50 = 74 px.
        val argbColor = startTextMeasure.size.width / 2.0f
        val sideInset = drawScope.toPx(12f) + argbColor
        val androidPath = curvePath as AndroidPath
        // The curve is built only once and reused on later draws
        if (androidPath.internalPath.isEmpty) {
            androidPath.reset()
            // The start point sits sideInset in from the left and sideInset above the baseline at
            // height minus bottomPadding, the same spot where the start circle is drawn below.
            androidPath.moveTo(sideInset, drawScope.size.height - bottomPadding - sideInset)
            androidPath.cubicTo(
                drawScope.size.width / 3,
                drawScope.size.height - bottomPadding - sideInset,
                drawScope.size.width / 8,
                drawScope.size.height / 2.2f,
                drawScope.size.width / 2,
                drawScope.size.height / 2.3f,
            )
            // Ends sideInset in from the right at y equal to inset, matching where the end circle
            // and end tooltip are placed.
            androidPath.cubicTo(
                drawScope.size.width - (drawScope.size.width / 4),
                drawScope.size.height / 2.5f,
                drawScope.size.width - drawScope.size.width / 4,
                drawScope.size.height / 2.1f,
                drawScope.size.width - sideInset,
                inset,
            )
            pathMeasure.setPath(curvePath, false)
        }
        val segmentPath = Path()
        // progress is a fraction of the measured length: with a 900 px curve and progress 0.5, the
        // stroke ends 450 px along it, and point is the position there.
        val length = pathMeasure.length * progress
        val point = pathMeasure.getPosition(length)
        pathMeasure.getSegment(0.0f, length, segmentPath, true)
        // The fill outline follows the curve, drops straight down to the baseline on the right,
        // runs back along the baseline to the start x, and closes.
        val fillPath = Path()
        fillPath.addPath(curvePath)
        fillPath.lineTo(
            drawScope.size.width - sideInset,
            drawScope.size.height - bottomPadding,
        )
        fillPath.lineTo(
            sideInset,
            drawScope.size.height - bottomPadding,
        )
        fillPath.close()
        // Fill the area under the curve up to the current progress point
        val drawContext = drawScope.drawContext
        val previousSize = drawContext.size
        // The canvas is saved so the clip affects only the fill rectangle; the catch restores
        // canvas and size before rethrowing, and the normal path restores them afterwards.
        drawContext.canvas.save()
        try {
            drawContext.transform.clipPath(fillPath, ClipOp.Intersect)
            // The rectangle spans x from 0 to the progress point; intersecting it with the fill
            // outline leaves only the area under the curve to the left of that point.
            drawScope.drawRect(
                fillBrush,
                size = Size(point.x, drawScope.size.height),
                style = Fill,
            )
        } catch (e: Throwable) {
            drawContext.canvas.restore()
            drawContext.size = previousSize
            throw e
        }
        drawContext.canvas.restore()
        drawContext.size = previousSize
        drawScope.drawPath(
            segmentPath,
            curveBrush,
            style = Stroke(drawScope.toPx(6f)),
        )
        val colorBase = ColorPalette.primary
        val color = colorBase.copy(alpha = alpha)
        drawScope.drawCircle(
            color,
            drawScope.toPx(8f),
            Offset(sideInset, drawScope.size.height - bottomPadding - sideInset),
        )
        drawScope.drawLine(
            colorBase.copy(alpha = alpha),
            Offset(sideInset, drawScope.size.height - bottomPadding - sideInset),
            Offset(sideInset, drawScope.size.height - bottomPadding),
            drawScope.toPx(1f),
        )
        drawScope.drawCircle(
            colorBase.copy(alpha = alphaEnd),
            drawScope.toPx(8f),
            Offset(drawScope.size.width - sideInset, inset),
        )
        drawScope.drawLine(
            colorBase.copy(alpha = alphaEnd),
            Offset(drawScope.size.width - sideInset, inset),
            Offset(
                drawScope.size.width - sideInset,
                drawScope.size.height - bottomPadding,
            ),
            drawScope.toPx(1f),
        )
        val padding = drawScope.toPx(16f)
        val startSize = startTextMeasure.size
        val size = Size(
            startSize.width + padding,
            startSize.height + padding,
        )
        // Centres the start tooltip horizontally on the start marker and lifts it one and a half
        // tooltip heights above the marker.
        val originX = sideInset - size.width / 2
        val originY = drawScope.size.height - bottomPadding - sideInset - size.height * 1.5f
        // The painter draws at the origin, so the transform is shifted to the tooltip position and
        // then shifted back in finally, even if drawing throws.
        drawScope.drawContext.transform.translate(originX, originY)
        try {
            with(startTooltip) { drawScope.draw(size, alpha) }
        } finally {
            drawScope.drawContext.transform.translate(-originX, -originY)
        }
        // The label is drawn only once alpha passes 0.5, so it stays hidden over a mostly
        // transparent tooltip.
        if (alpha > 0.5f) {
            val center = padding / 2
            drawScope.drawText(
                textMeasurer,
                startText,
                Offset(originX + center, originY + center - drawScope.toPx(2f)),
                textStyle.copy(color = colorBase),
            )
        }
        val padding2 = drawScope.toPx(8f)
        val endSize = endTextMeasure.size
        val size2 = Size(
            drawScope.toPx(16f) + endSize.width,
            endSize.height + padding2,
        )
        // Places the end tooltip left of the end marker with a 24 dp gap, vertically centred on
        // the marker height inset and moved 2 dp down.
        val originX2 = drawScope.size.width - sideInset - size2.width -
            drawScope.toPx(24f)
        val originY2 = inset - size2.height / 2
        val originY3 = drawScope.toPx(2f) + originY2
        drawScope.drawContext.transform.translate(originX2, originY3)
        try {
            with(endTooltip) { drawScope.draw(size2, alphaEnd) }
        } finally {
            drawScope.drawContext.transform.translate(-originX2, -originY3)
        }
        if (alphaEnd > 0.5f) {
            val center2 = padding2 / 2
            drawScope.drawText(
                textMeasurer,
                endText,
                Offset(
                    drawScope.toPx(2f) + (originX2 + center2),
                    kotlin.math.max(0.0f, originY3 + center2),
                ),
                textStyle.copy(color = ColorPalette.secondary),
            )
        }
    }
}

/** A length in dp as pixels of this scope (the decompiled form of Dp.toPx, the Dp passed as its Float). */
private fun DrawScope.toPx(dp: Float): Float = dp.dp.toPx()
