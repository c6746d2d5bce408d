package app.ui

import androidx.core.view.c_2
import app.common.OffsetHelper
import app.theme.Palette
import app.ui3.UiUtils
import drawing.CanvasScope
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.OffsetMath
import geometry.SizeMath
import graphics.CanvasPath
import graphics.Colors
import graphics.Gradient
import graphics.Graphics
import graphics.NativePath
import graphics.PathMeter
import image.CanvasImage
import text.LabelMeasurer
import text.TextAppearance
import text.TextLayout
import textdraw.TextPainting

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
        val topYPx        = drawScope.toPx(40f)
        val bottomInsetPx = drawScope.toPx(56f)
        // The upper 32 bits of packedSize hold the label width and the lower 32 bits hold its
        // height. Adding half the width keeps the centred label inside the canvas. For example, a
        // 2x density and an 80 px label give 48 + 40 = 88 px.
        val labelHalfW    = (startTextLayout.packedSize shr 32).toInt() / 2f
        val padPx         = drawScope.toPx(24f) + labelHalfW

        // --- Build the curve once; it is reused while it is not empty ---
        val path = curvePath as NativePath
        // The curve is built only while the path is empty. A later change in canvas size therefore
        // keeps the first curve, and pathMeasure is set only here.
        if (path.internalPath.isEmpty()) {
            path.reset()
            path.moveTo(padPx, SizeMath.height(drawScope.size()) - bottomInsetPx - padPx)
            path.cubicTo(SizeMath.width(drawScope.size()) / 3,           SizeMath.height(drawScope.size()) - bottomInsetPx - padPx,
                        SizeMath.width(drawScope.size()) / 8,           SizeMath.height(drawScope.size()) / 2.2f,
                        SizeMath.width(drawScope.size()) / 2,           SizeMath.height(drawScope.size()) / 2.3f)
            path.cubicTo(SizeMath.width(drawScope.size()) - SizeMath.width(drawScope.size()) / 4, SizeMath.height(drawScope.size()) / 2.5f,
                        SizeMath.width(drawScope.size()) - SizeMath.width(drawScope.size()) / 4, SizeMath.height(drawScope.size()) / 2.1f,
                        SizeMath.width(drawScope.size()) - padPx, topYPx)
            pathMeasure.setPath(curvePath, false)
        }

        // --- Progress sub-path ---
        val segmentPath = Graphics.newPath()
        // The segment length is the total length times progress. For example, a 600 px curve at
        // 0.5 progress gives 300 px, and endPt is the curve point at that distance.
        val totalLen    = pathMeasure.measure.getLength()
        val segLen      = totalLen * progress
        val endPt       = pathMeasure.position(segLen)
        pathMeasure.segment(0f, segLen, segmentPath)

        // --- Fill region under progress ---
        val fillPath = Graphics.newPath()
        // This copies the whole curve and closes it down to the baseline at bottomInsetPx, giving
        // the area beneath the curve.
        CanvasPath.addPath(fillPath, curvePath)
        fillPath.lineTo(SizeMath.width(drawScope.size()) - padPx, SizeMath.height(drawScope.size()) - bottomInsetPx)
        fillPath.lineTo(padPx, SizeMath.height(drawScope.size()) - bottomInsetPx)
        fillPath.close()

        // The canvas is saved before the clip so that the clip applies only to the fill rect.
        val drawContext = drawScope.drawContext()
        val savedSize = drawContext.currentSize()
        drawContext.canvas().save()
        try {
            (drawContext.transform as c_2).p(fillPath, 1)
            // The rect spans x from 0 to endPt's x over the full height. Clipped by fillPath, it
            // fills only beneath the part of the curve reached by progress.
            CanvasScope.drawRect(drawScope,
                fillBrush,
                0L,
                OffsetHelper.sizeOf(OffsetMath.x(endPt), SizeMath.height(drawScope.size())),
                0f,
                FillStyle.DEFAULT,
                106)
        } catch (e: Throwable) {
            // If drawing fails, the context and the saved size are passed to a_2.w, and then the
            // error is rethrown.
            com.google.android.recaptcha.internal.a_2.w(drawContext, savedSize)
            throw e
        }
        // On the normal path, the clip is dropped here and the size captured before the save is
        // put back.
        drawContext.canvas().restore()
        drawContext.resize(savedSize)

        // --- Progress overlay stroke ---
        CanvasScope.drawPath(drawScope,
            segmentPath,
            curveBrush,
            0f,
            StrokeStyle(drawScope.toPx(6f), 0f, 0, 0, null, 26),
            52)

        // Start node
        val startColor = Colors.withAlpha(Graphics.color(4294648835L), startAlpha)
        // An 8 dp coloured disc sits under a 6 dp foreground disc, which leaves a 2 dp coloured
        // ring.
        CanvasScope.drawCircle(drawScope, startColor, drawScope.toPx(8f),
            UiUtils.offsetOf(padPx, SizeMath.height(drawScope.size()) - bottomInsetPx - padPx), null, 120)
        CanvasScope.drawCircle(drawScope, Colors.withAlpha(Palette.foreground, startAlpha), drawScope.toPx(6f),
            UiUtils.offsetOf(padPx, SizeMath.height(drawScope.size()) - bottomInsetPx - padPx), null, 120)
        // This vertical guide runs from the node down to the baseline, and its alpha follows
        // progress.
        CanvasScope.drawLine(drawScope,
            Colors.withAlpha(Palette.foreground, progress),
            UiUtils.offsetOf(padPx, SizeMath.height(drawScope.size()) - bottomInsetPx - padPx),
            UiUtils.offsetOf(padPx, SizeMath.height(drawScope.size()) - bottomInsetPx),
            drawScope.toPx(1f),
            0,
            null,
            496)

        // End node
        CanvasScope.drawCircle(drawScope, Colors.withAlpha(Graphics.color(4281459127L), endAlpha), drawScope.toPx(8f),
            UiUtils.offsetOf(SizeMath.width(drawScope.size()) - padPx, topYPx), null, 120)
        CanvasScope.drawCircle(drawScope, Colors.withAlpha(Palette.foreground, endAlpha), drawScope.toPx(6f),
            UiUtils.offsetOf(SizeMath.width(drawScope.size()) - padPx, topYPx), null, 120)
        CanvasScope.drawLine(drawScope,
            Colors.withAlpha(Palette.foreground, progress),
            UiUtils.offsetOf(SizeMath.width(drawScope.size()) - padPx, topYPx),
            UiUtils.offsetOf(SizeMath.width(drawScope.size()) - padPx, SizeMath.height(drawScope.size()) - bottomInsetPx),
            drawScope.toPx(1f),
            0,
            null,
            496)

        // First middle node
        CanvasScope.drawCircle(drawScope, Colors.withAlpha(Graphics.color(4294947075L), accentAlpha), drawScope.toPx(8f),
            UiUtils.offsetOf(SizeMath.width(drawScope.size()) / 3, SizeMath.height(drawScope.size()) / 2.12f), null, 120)
        CanvasScope.drawCircle(drawScope, Colors.withAlpha(Palette.foreground, accentAlpha), drawScope.toPx(6f),
            UiUtils.offsetOf(SizeMath.width(drawScope.size()) / 3, SizeMath.height(drawScope.size()) / 2.12f), null, 120)

        // Second middle node
        CanvasScope.drawCircle(drawScope, Colors.withAlpha(Graphics.color(4289914187L), dotAlpha), drawScope.toPx(8f),
            UiUtils.offsetOf(SizeMath.width(drawScope.size()) - SizeMath.width(drawScope.size()) / 4 - padPx, SizeMath.height(drawScope.size()) / 2.4f), null, 120)
        CanvasScope.drawCircle(drawScope, Colors.withAlpha(Palette.foreground, dotAlpha), drawScope.toPx(6f),
            UiUtils.offsetOf(SizeMath.width(drawScope.size()) - SizeMath.width(drawScope.size()) / 4 - padPx, SizeMath.height(drawScope.size()) / 2.4f), null, 120)

        // --- Start text tooltip ---
        val labelOffsetPad = drawScope.toPx(16f)
        // The tooltip size is the text size plus 16 dp on each axis, split as 8 dp per side.
        val startTipW = (startTextLayout.packedSize shr 32).toInt() + labelOffsetPad
        val startTipH = (startTextLayout.packedSize and 0xFFFFFFFFL).toInt() + labelOffsetPad
        val btmTipPos = OffsetHelper.sizeOf(startTipW, startTipH)

        // The tooltip is centred on the start node horizontally and placed 1.5 tooltip heights
        // above it.
        val startTipX = padPx - SizeMath.width(btmTipPos) / 2
        val startTipY = SizeMath.height(drawScope.size()) - bottomInsetPx - padPx - SizeMath.height(btmTipPos) * 1.5f
        (drawScope.drawContext().transform as c_2).B(startTipX, startTipY)
        // The finally block undoes the translation, so later drawing is never left shifted, even
        // if the draw throws.
        try {
            startTooltip.draw(drawScope, btmTipPos, startAlpha)
        } finally {
            (drawScope.drawContext().transform as c_2).B(-startTipX, -startTipY)
        }
        // The text appears only once alpha passes 0.5, while the tooltip image itself fades in
        // from 0.
        if (startAlpha > 0.5f) {
            TextPainting.drawText(drawScope, textMeasurer, startText,
                UiUtils.offsetOf(startTipX + labelOffsetPad / 2, startTipY + labelOffsetPad / 2 - drawScope.toPx(2f)),
                TextAppearance.copyWith(textStyle, Palette.foreground, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214))
        }

        // --- End text tooltip ---
        val hdrOffsetPx = drawScope.toPx(8f)
        // The end tooltip pads its width by 16 dp but its height by only 8 dp.
        val endTipW = (endTextLayout.packedSize shr 32).toInt() + drawScope.toPx(16f)
        val endTipH = (endTextLayout.packedSize and 0xFFFFFFFFL).toInt() + hdrOffsetPx
        val rightTipPos = OffsetHelper.sizeOf(endTipW, endTipH)

        val endTipX = SizeMath.width(drawScope.size()) - padPx - SizeMath.width(rightTipPos) / 2
        // This places the tooltip fully above the top node, with a 12 dp gap.
        val endTipY = topYPx - SizeMath.height(rightTipPos) - drawScope.toPx(12f)
        (drawScope.drawContext().transform as c_2).B(endTipX, endTipY)
        try {
            endTooltip.draw(drawScope, rightTipPos, endAlpha)
        } finally {
            (drawScope.drawContext().transform as c_2).B(-endTipX, -endTipY)
        }
        if (endAlpha > 0.5f) {
            val endTxtX = endTipX + hdrOffsetPx / 2
            // The y value is clamped at 0, so the text never starts above the canvas top.
            TextPainting.drawText(drawScope, textMeasurer, endText,
                UiUtils.offsetOf(endTxtX + drawScope.toPx(2f), Math.max(0f, endTipY + hdrOffsetPx / 2)),
                TextAppearance.copyWith(textStyle, Palette.background, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214))
        }
    }
}
