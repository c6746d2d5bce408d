/*
 * Builds a closed rounded hexagonal outline in a 90 by 100 coordinate space, scales it to the
 * canvas and draws it in layers. The layers are an optional glow under the progress segment, then
 * the painter clipped to the outline, then the outline stroke, with the progress stroke on top.
 * The progress segment is cut from the already scaled outline with PathMeasure, so the scaling
 * must happen before the measuring.
 */
package app.game.ui

import android.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * Draws the badge outline with the painter clipped inside it, a progress stroke
 * along the outline and an optional glow behind the progress.
 */
class BadgeShapeDraw(val glow: Boolean, val progress: Float, val painter: Painter) :
    Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val outline = Path()
        outline.moveTo(34.685f, 4.67058f)
        outline.cubicTo(40.7586f, 1.10981f, 48.2414f, 1.10981f, 54.3149f, 4.67058f)
        outline.lineTo(77.185f, 18.0788f)
        outline.cubicTo(83.2586f, 21.6396f, 87.0f, 28.2202f, 87.0f, 35.3417f)
        outline.lineTo(87.0f, 62.1582f)
        outline.cubicTo(87.0f, 69.2798f, 83.2586f, 75.8604f, 77.185f, 79.4212f)
        outline.lineTo(54.3149f, 92.8294f)
        outline.cubicTo(48.2414f, 96.3902f, 40.7586f, 96.3902f, 34.685f, 92.8294f)
        outline.lineTo(11.815f, 79.4212f)
        outline.cubicTo(5.74144f, 75.8604f, 2.0f, 69.2798f, 2.0f, 62.1583f)
        outline.lineTo(2.0f, 35.3417f)
        outline.cubicTo(2.0f, 28.2202f, 5.74144f, 21.6396f, 11.815f, 18.0788f)
        outline.close()
        // Scale the 90x100 outline to the canvas size
        val matrix = Matrix()
        matrix.reset()
        // X and y scale separately, so the outline stretches to any aspect ratio; on a 180 by 200
        // canvas both factors are 2 and the corner point (87, 35.34) lands at (174, 70.68).
        matrix.scale(drawScope.size.width / 90, drawScope.size.height / 100, 1.0f)
        outline.transform(matrix)
        val pathMeasure = PathMeasure()
        // Passing true for forceClosed makes the measured length include the closing edge back to
        // the start point.
        pathMeasure.setPath(outline, true)
        val progressPath = Path()
        val measure = pathMeasure
        // The segment starts 4% of the way around the perimeter and runs for progress times the
        // whole length; with length 400 and progress 0.5 it covers 16 to 216.
        val start = measure.length * 0.04f
        pathMeasure.getSegment(start, (measure.length * this.progress) + start, progressPath)
        if (this.glow) {
            val canvas = drawScope.drawContext.canvas
            val paint = Paint()
            val parseColor = Color.parseColor("#00000000")
            val nativePaint = paint.asFrameworkPaint()
            nativePaint.color = parseColor
            // The shadow has a 10dp blur and zero offset, so it spreads evenly around the segment;
            // only setShadowLayer gives the glow its colour.
            nativePaint.setShadowLayer(with(drawScope) { 10.dp.toPx() }, 0.0f, 0.0f, Color.parseColor("#80FDC21C"))
            canvas.drawPath(progressPath, paint)
        }
        val drawContext = drawScope.drawContext
        val previousSize = drawContext.size
        // The clip lasts only until restore, and restore runs on both the normal and the exception
        // path, so the strokes below are never clipped and the canvas state is left balanced.
        drawContext.canvas.save()
        try {
            drawContext.transform.clipPath(outline, ClipOp.Intersect)
            with(this.painter) {
                drawScope.draw(drawScope.size)
            }
        } catch (e: Throwable) {
            drawContext.canvas.restore()
            drawContext.size = previousSize
            throw e
        }
        drawContext.canvas.restore()
        drawContext.size = previousSize
        // Half of each 5dp stroke falls outside the outline, and the round caps finish both ends
        // of the progress segment.
        val stroke = Stroke(with(drawScope) { 5.dp.toPx() }, cap = StrokeCap.Round)
        drawScope.drawPath(outline, ColorPalette.outlineColor, style = stroke)
        drawScope.drawPath(progressPath, ColorPalette.accentColor, style = stroke)
    }
}
