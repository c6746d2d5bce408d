package app.ui

import androidx.core.view.DrawTransform
import com.google.android.recaptcha.internal.restoreDrawState
import common.drawTextAt
import components.packOffset
import draw.DrawScope
import draw.Fill
import draw.Stroke
import draw.drawCircleDefault
import draw.drawLineDefault
import draw.drawPathDefault
import draw.drawRectDefault
import geometry.offsetX
import geometry.sizeHeight
import geometry.sizeWidth
import graphics.AndroidPath
import graphics.Brush
import graphics.Path
import graphics.PathMeasure
import graphics.appendPath
import graphics.createPath
import graphics.withAlpha
import painter.Painter
import text.TextLayoutResult
import text.TextMeasurer
import text.TextStyle
import text.copyTextStyle
import app.theme.ColorPalette
import util.packSize

/**
 * Draws a progress curve with a filled area beneath it, a marker at each end, and a tooltip with a
 * label at each end. Progress sets how much of the curve is stroked and filled.
 */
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
        // The upper 32 bits of the packed size are the start text width, as the tooltip sizing
        // below also reads them.
        val argbColor = (startTextMeasure.size shr 32).toInt() / 2.0f
        // Example: at density 2 with 100 px text, sideInset is 24 + 50 = 74 px. The start tooltip,
        // centred on sideInset, then begins 12 dp + w/2 - (w + 16 dp)/2 = 4 dp from the left edge.
        val sideInset = drawScope.toPx(12f) + argbColor
        val androidPath = curvePath as AndroidPath
        // The curve is built only once and reused on later draws
        if (androidPath.internalPath.isEmpty) {
            androidPath.reset()
            androidPath.moveTo(sideInset, sizeHeight(drawScope.getSize()) - bottomPadding - sideInset)
            androidPath.cubicTo(
                sizeWidth(drawScope.getSize()) / 3,
                sizeHeight(drawScope.getSize()) - bottomPadding - sideInset,
                sizeWidth(drawScope.getSize()) / 8,
                sizeHeight(drawScope.getSize()) / 2.2f,
                sizeWidth(drawScope.getSize()) / 2,
                sizeHeight(drawScope.getSize()) / 2.3f,
            )
            androidPath.cubicTo(
                sizeWidth(drawScope.getSize()) - (sizeWidth(drawScope.getSize()) / 4),
                sizeHeight(drawScope.getSize()) / 2.5f,
                sizeWidth(drawScope.getSize()) - sizeWidth(drawScope.getSize()) / 4,
                sizeHeight(drawScope.getSize()) / 2.1f,
                sizeWidth(drawScope.getSize()) - sideInset,
                inset,
            )
            // The measure reads the path as it stands, so it is set only after both cubics are
            // appended.
            pathMeasure.setPath(curvePath, false)
        }
        val segmentPath = createPath()
        // Example: an 800 px curve at progress 0.25 gives 200 px. Point is where the stroke and
        // fill stop.
        val length = pathMeasure.internalMeasure.length * progress
        val point = pathMeasure.getPosition(length)
        pathMeasure.getSegment(0.0f, length, segmentPath)
        // Closed shape made of the whole curve, then down to the baseline bottomPadding above the
        // bottom, then right to left, then back to the start.
        val fillPath = createPath()
        appendPath(fillPath, curvePath)
        fillPath.lineTo(
            sizeWidth(drawScope.getSize()) - sideInset,
            sizeHeight(drawScope.getSize()) - bottomPadding,
        )
        fillPath.lineTo(
            sideInset,
            sizeHeight(drawScope.getSize()) - bottomPadding,
        )
        fillPath.close()
        // Fill the area under the curve up to the current progress point
        val drawContext = drawScope.getDrawContext()
        val previousSize = drawContext.getSize()
        drawContext.getCanvas().save()
        try {
            (drawContext.transform as DrawTransform).clipPath(fillPath, 1)
            // The rect runs from x 0 to the progress point's x at full height. The clip trims it
            // to the area under the curve.
            drawRectDefault(
                drawScope,
                fillBrush,
                0L,
                packSize(offsetX(point), sizeHeight(drawScope.getSize())),
                0.0f,
                Fill.INSTANCE,
                106,
            )
        } catch (e: Throwable) {
            // On failure the draw state is restored before rethrowing, so the canvas is not left
            // clipped.
            restoreDrawState(drawContext, previousSize)
            throw e
        }
        // On success the canvas and size are restored here instead.
        drawContext.getCanvas().restore()
        drawContext.setSize(previousSize)
        drawPathDefault(
            drawScope,
            segmentPath,
            curveBrush,
            0.0f,
            Stroke(drawScope.toPx(6f), 0.0f, 0, 0, null, 26),
            52,
        )
        val colorBase = ColorPalette.primary
        val color = withAlpha(colorBase, alpha)
        // Start marker: a dot at the curve's start and a 1 dp line down to the baseline, both
        // faded by alpha.
        drawCircleDefault(
            drawScope,
            color,
            drawScope.toPx(8f),
            packOffset(sideInset, sizeHeight(drawScope.getSize()) - bottomPadding - sideInset),
            null,
            120,
        )
        drawLineDefault(
            drawScope,
            withAlpha(colorBase, alpha),
            packOffset(sideInset, sizeHeight(drawScope.getSize()) - bottomPadding - sideInset),
            packOffset(sideInset, sizeHeight(drawScope.getSize()) - bottomPadding),
            drawScope.toPx(1f),
            0,
            null,
            496,
        )
        // End marker at the curve's end point, where y equals inset, faded by alphaEnd.
        drawCircleDefault(
            drawScope,
            withAlpha(colorBase, alphaEnd),
            drawScope.toPx(8f),
            packOffset(sizeWidth(drawScope.getSize()) - sideInset, inset),
            null,
            120,
        )
        drawLineDefault(
            drawScope,
            withAlpha(colorBase, alphaEnd),
            packOffset(sizeWidth(drawScope.getSize()) - sideInset, inset),
            packOffset(
                sizeWidth(drawScope.getSize()) - sideInset,
                sizeHeight(drawScope.getSize()) - bottomPadding,
            ),
            drawScope.toPx(1f),
            0,
            null,
            496,
        )
        val padding = drawScope.toPx(16f)
        val startSize = startTextMeasure.size
        // The tooltip is the text size plus 16 dp on each axis. For example, 100x40 px text at
        // density 2 becomes 132x72.
        val size = packSize(
            (startSize shr 32).toInt() + padding,
            (startSize and 0xffffffffL).toInt() + padding,
        )
        val originX = sideInset - sizeWidth(size) / 2
        // The tooltip is horizontally centred on the start x and sits 1.5 tooltip heights above
        // the start point.
        val originY = sizeHeight(drawScope.getSize()) - bottomPadding - sideInset - sizeHeight(size) * 1.5f
        (drawScope.getDrawContext().transform as DrawTransform).translate(originX, originY)
        // The translate is undone in finally, so later draws are not shifted even if the painter
        // throws.
        try {
            Painter.`draw_x_KDEd0$default`(startTooltip, drawScope, size, alpha, null, 4, null)
        } finally {
            (drawScope.getDrawContext().transform as DrawTransform).translate(-originX, -originY)
        }
        // The label is drawn only once the tooltip is more than half opaque. It is inset by half
        // the padding, then raised 2 dp.
        if (alpha > 0.5f) {
            val center = padding / 2
            drawTextAt(
                drawScope,
                textMeasurer,
                startText,
                packOffset(originX + center, originY + center - drawScope.toPx(2f)),
                copyTextStyle(textStyle, colorBase, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
            )
        }
        val padding2 = drawScope.toPx(8f)
        val endSize = endTextMeasure.size
        // The end tooltip pads the width by 16 dp but the height by only 8 dp.
        val size2 = packSize(
            drawScope.toPx(16f) + (endSize shr 32).toInt(),
            (endSize and 0xffffffffL).toInt() + padding2,
        )
        // Its right edge sits 24 dp left of the end marker.
        val originX2 = sizeWidth(drawScope.getSize()) - sideInset - sizeWidth(size2) -
            drawScope.toPx(24f)
        // Centred vertically on the curve's end y, then moved 2 dp down.
        val originY2 = inset - sizeHeight(size2) / 2
        val originY3 = drawScope.toPx(2f) + originY2
        (drawScope.getDrawContext().transform as DrawTransform).translate(originX2, originY3)
        try {
            Painter.`draw_x_KDEd0$default`(endTooltip, drawScope, size2, alphaEnd, null, 4, null)
        } finally {
            (drawScope.getDrawContext().transform as DrawTransform).translate(-originX2, -originY3)
        }
        if (alphaEnd > 0.5f) {
            val center2 = padding2 / 2
            // The label y is clamped to 0, so it never starts above the top edge.
            drawTextAt(
                drawScope,
                textMeasurer,
                endText,
                packOffset(
                    drawScope.toPx(2f) + (originX2 + center2),
                    kotlin.math.max(0.0f, originY3 + center2),
                ),
                copyTextStyle(textStyle, ColorPalette.secondary, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
            )
        }
    }
}
