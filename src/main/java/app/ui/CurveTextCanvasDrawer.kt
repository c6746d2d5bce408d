/*
 * Paints a progress chart in layers. First comes a cubic curve built into the shared path and path
 * meter, then a gradient fill under the curve that is cut off at the progress point. After that it
 * draws the stroked progress segment, four ringed nodes, two vertical guides, and two painter
 * tooltips with labels. One inset, padPx, sets the curve ends, the fill edges, the end nodes and
 * the tooltips, so the start label's width moves all of them. The caller keeps curvePath and
 * pathMeasure across frames because they hold the built curve. startAlpha and endAlpha fade each
 * end node together with its tooltip.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath as NativePath
import androidx.compose.ui.graphics.Brush as Gradient
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path as CanvasPath
import androidx.compose.ui.graphics.PathMeasure as PathMeter
import androidx.compose.ui.graphics.drawscope.DrawScope as CanvasScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter as CanvasImage
import androidx.compose.ui.text.TextLayoutResult as TextLayout
import androidx.compose.ui.text.TextMeasurer as LabelMeasurer
import androidx.compose.ui.text.TextStyle as TextAppearance
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette as Palette

/**
 * Draws a curve between a start and an end node, strokes the part of it reached by [progress]
 * and fills the area beneath that part, then adds marker dots and a tooltip label at each end.
 */
class CurveTextCanvasDrawer(
    @JvmField val startTextLayout:  TextLayout,
    @JvmField val curvePath:        CanvasPath,
    @JvmField val pathMeasure:      PathMeter,
    @JvmField val progress:         Float,
    @JvmField val curveBrush:       Gradient,
    @JvmField val startAlpha:       Float,
    @JvmField val endAlpha:         Float,
    @JvmField val accentAlpha:      Float,
    @JvmField val dotAlpha:         Float,
    @JvmField val textMeasurer:     LabelMeasurer,
    @JvmField val startText:        String,
    @JvmField val textStyle:        TextAppearance,
    @JvmField val endTextLayout:    TextLayout,
    @JvmField val endText:          String,
    @JvmField val fillBrush:        Gradient,
    @JvmField val startTooltip:     CanvasImage,
    @JvmField val endTooltip:       CanvasImage
) : (CanvasScope) -> Unit {

    override fun invoke(drawScope: CanvasScope) {
        // This is the y of the end node and of the curve's last point; the end tooltip is placed
        // above it.
        val topYPx        = drawScope.toPx(40f)
        // This is the baseline of the fill and of both guides; the start node sits padPx above it.
        val bottomInsetPx = drawScope.toPx(56f)
        val labelHalfW    = startTextLayout.size.width / 2f
        // This is the horizontal inset of both end nodes, widened by half the start label so that
        // the tooltip centred on the start node keeps its left edge 16 dp inside the canvas. At
        // density 2 with a 100 px label it is 48 + 50 = 98 px.
        val padPx         = drawScope.toPx(24f) + labelHalfW

        // --- Build the curve once; it is reused while it is not empty ---
        val path = curvePath as NativePath
        // curvePath must be an AndroidPath, or the cast above throws. Because the curve is rebuilt
        // only when empty, a later change of canvas size keeps the shape laid out for the first
        // size.
        if (path.internalPath.isEmpty) {
            path.reset()
            path.moveTo(padPx, drawScope.size.height - bottomInsetPx - padPx)
            path.cubicTo(drawScope.size.width / 3,           drawScope.size.height - bottomInsetPx - padPx,
                        drawScope.size.width / 8,           drawScope.size.height / 2.2f,
                        drawScope.size.width / 2,           drawScope.size.height / 2.3f)
            path.cubicTo(drawScope.size.width - drawScope.size.width / 4, drawScope.size.height / 2.5f,
                        drawScope.size.width - drawScope.size.width / 4, drawScope.size.height / 2.1f,
                        drawScope.size.width - padPx, topYPx)
            // The meter is bound only here, with forceClosed false, so its length covers the open
            // curve alone and not a closing line.
            pathMeasure.setPath(curvePath, false)
        }

        // --- Progress sub-path ---
        val segmentPath = CanvasPath()
        val totalLen    = pathMeasure.length
        // This is the distance reached along the curve. With a length of 800 px and progress 0.25,
        // segLen is 200 px and endPt is the point 200 px from the start.
        val segLen      = totalLen * progress
        val endPt       = pathMeasure.getPosition(segLen)
        pathMeasure.getSegment(0f, segLen, segmentPath, true)

        // --- Fill region under progress ---
        val fillPath = CanvasPath()
        fillPath.addPath(curvePath)
        // Running the whole curve down to the baseline and closing it gives the region under the
        // full curve. The cut at the progress point is made by the rectangle below, not here.
        fillPath.lineTo(drawScope.size.width - padPx, drawScope.size.height - bottomInsetPx)
        fillPath.lineTo(padPx, drawScope.size.height - bottomInsetPx)
        fillPath.close()

        val drawContext = drawScope.drawContext
        val savedSize = drawContext.size
        // Save and restore are done by hand on both the normal and the throwing path. This undoes
        // the clip and the size before the stroke and nodes, which must not be clipped.
        drawContext.canvas.save()
        try {
            drawContext.transform.clipPath(fillPath, ClipOp.Intersect)
            // The rectangle spans x from 0 to endPt.x over the full height, so inside the clip
            // only the area under the reached part is filled. With endPt.x at 300 px, nothing
            // right of 300 px is painted.
            drawScope.drawRect(
                fillBrush,
                size = Size(endPt.x, drawScope.size.height),
                style = Fill)
        } catch (e: Throwable) {
            drawContext.canvas.restore()
            drawContext.size = savedSize
            throw e
        }
        drawContext.canvas.restore()
        drawContext.size = savedSize

        // --- Progress overlay stroke ---
        drawScope.drawPath(
            segmentPath,
            curveBrush,
            style = Stroke(drawScope.toPx(6f)))

        // Start node
        val startColor = Color(4294648835L).copy(alpha = startAlpha)
        // Each node is an 8 dp coloured disc with a 6 dp foreground disc on the same centre, which
        // leaves a 2 dp ring. The start node sits on the curve's first point.
        drawScope.drawCircle(startColor, drawScope.toPx(8f),
            Offset(padPx, drawScope.size.height - bottomInsetPx - padPx))
        drawScope.drawCircle(Palette.foreground.copy(alpha = startAlpha), drawScope.toPx(6f),
            Offset(padPx, drawScope.size.height - bottomInsetPx - padPx))
        // This guide runs from the start node down to the baseline. Its alpha follows progress, so
        // it fades in as the curve is drawn.
        drawScope.drawLine(
            Palette.foreground.copy(alpha = progress),
            Offset(padPx, drawScope.size.height - bottomInsetPx - padPx),
            Offset(padPx, drawScope.size.height - bottomInsetPx),
            drawScope.toPx(1f))

        // End node
        drawScope.drawCircle(Color(4281459127L).copy(alpha = endAlpha), drawScope.toPx(8f),
            Offset(drawScope.size.width - padPx, topYPx))
        drawScope.drawCircle(Palette.foreground.copy(alpha = endAlpha), drawScope.toPx(6f),
            Offset(drawScope.size.width - padPx, topYPx))
        drawScope.drawLine(
            Palette.foreground.copy(alpha = progress),
            Offset(drawScope.size.width - padPx, topYPx),
            Offset(drawScope.size.width - padPx, drawScope.size.height - bottomInsetPx),
            drawScope.toPx(1f))

        // First middle node
        drawScope.drawCircle(Color(4294947075L).copy(alpha = accentAlpha), drawScope.toPx(8f),
            Offset(drawScope.size.width / 3, drawScope.size.height / 2.12f))
        // Middle node centres are fixed fractions of the canvas, set apart from the curve's
        // control points.
        drawScope.drawCircle(Palette.foreground.copy(alpha = accentAlpha), drawScope.toPx(6f),
            Offset(drawScope.size.width / 3, drawScope.size.height / 2.12f))

        // Second middle node
        drawScope.drawCircle(Color(4289914187L).copy(alpha = dotAlpha), drawScope.toPx(8f),
            Offset(drawScope.size.width - drawScope.size.width / 4 - padPx, drawScope.size.height / 2.4f))
        // Unlike the first middle node, this centre's x also subtracts padPx.
        drawScope.drawCircle(Palette.foreground.copy(alpha = dotAlpha), drawScope.toPx(6f),
            Offset(drawScope.size.width - drawScope.size.width / 4 - padPx, drawScope.size.height / 2.4f))

        // --- Start text tooltip ---
        val labelOffsetPad = drawScope.toPx(16f)
        // The start box is the label plus 16 dp on each axis, which gives 8 dp of padding on every
        // side.
        val startTipW = startTextLayout.size.width + labelOffsetPad
        val startTipH = startTextLayout.size.height + labelOffsetPad
        val btmTipPos = Size(startTipW, startTipH)

        // The box is centred on the start node and lifted 1.5 box heights above it. A 100×40 px
        // label at density 2 gives a 132×72 px box at x = padPx − 66, whose top is 108 px above
        // the node.
        val startTipX = padPx - btmTipPos.width / 2
        val startTipY = drawScope.size.height - bottomInsetPx - padPx - btmTipPos.height * 1.5f
        // The painter draws from the origin, so the canvas is shifted to the box corner and
        // shifted back in finally, even if drawing throws.
        drawScope.drawContext.transform.translate(startTipX, startTipY)
        try {
            with(startTooltip) { drawScope.draw(btmTipPos, startAlpha) }
        } finally {
            drawScope.drawContext.transform.translate(-startTipX, -startTipY)
        }
        // The label appears only past half fade-in, while the painter follows startAlpha
        // throughout. The text sits inside the 8 dp padding, raised 2 dp.
        if (startAlpha > 0.5f) {
            drawScope.drawText(textMeasurer, startText,
                Offset(startTipX + labelOffsetPad / 2, startTipY + labelOffsetPad / 2 - drawScope.toPx(2f)),
                textStyle.copy(color = Palette.foreground))
        }

        // --- End text tooltip ---
        val hdrOffsetPx = drawScope.toPx(8f)
        val endTipW = endTextLayout.size.width + drawScope.toPx(16f)
        // The end box pads the height by only 8 dp, against 16 dp in width.
        val endTipH = endTextLayout.size.height + hdrOffsetPx
        val rightTipPos = Size(endTipW, endTipH)

        val endTipX = drawScope.size.width - padPx - rightTipPos.width / 2
        // The box ends 12 dp above the end node's centre; with a small topYPx this value is
        // negative.
        val endTipY = topYPx - rightTipPos.height - drawScope.toPx(12f)
        drawScope.drawContext.transform.translate(endTipX, endTipY)
        try {
            with(endTooltip) { drawScope.draw(rightTipPos, endAlpha) }
        } finally {
            drawScope.drawContext.transform.translate(-endTipX, -endTipY)
        }
        if (endAlpha > 0.5f) {
            // The text y is clamped at 0, so the end label never starts above the canvas top. This
            // label uses the background colour, while the start label uses the foreground colour.
            val endTxtX = endTipX + hdrOffsetPx / 2
            drawScope.drawText(textMeasurer, endText,
                Offset(endTxtX + drawScope.toPx(2f), Math.max(0f, endTipY + hdrOffsetPx / 2)),
                textStyle.copy(color = Palette.background))
        }
    }
}

/** A length in dp as pixels of this scope (the decompiled form of Dp.toPx, the Dp passed as its Float). */
private fun CanvasScope.toPx(dp: Float): Float = dp.dp.toPx()
