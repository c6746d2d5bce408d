/*
 * Draws a distribution chart as a (DrawScope) -> Unit, so an instance can be passed wherever a
 * draw lambda is expected. Each call recomputes every position from drawScope.size. It first draws
 * a gray grid with one vertical line and one label per sizeSteps entry. It then strokes a curve
 * segment for each neighbouring pair of steps and fills each segment down to the chart bottom,
 * more strongly toward the middle. Last, it places the badge painter and its pre-measured text at
 * the point for markerValue.
 */
package app.screens2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.CurveColor
import theme.Gray
import theme.LabelColor

class ChartDrawer(
    private val textMeasurer: androidx.compose.ui.text.TextMeasurer,
    private val scaleTextStyle: TextStyle,
    private val percentageTextStyle: TextStyle,
    private val markerValue: Long,
    private val badgeTextResult: androidx.compose.ui.text.TextLayoutResult,
    private val badge: androidx.compose.ui.graphics.painter.Painter,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val innerWidth = drawScope.size.width
        val innerHeight = drawScope.size.height

        // Horizontal distance between neighbouring grid lines; for example, width 400 with five
        // steps gives 400 / 4 = 100.
        val xGap = innerWidth / sizeSteps.lastIndex
        val labelStyle = TextStyle(color = LabelColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val padding = drawScope.run { 6.dp.toPx() }

        val scaleMeasured = textMeasurer.measure("0", labelStyle)

        // Height left for the grid lines after reserving one label line and the padding beneath
        // them.
        val chartAreaHeight = innerHeight - scaleMeasured.size.height - padding

        // Top axis line
        drawScope.drawLine(
            color = Gray,
            start = Offset(0f, 0f),
            end = Offset(innerWidth, 0f),
            strokeWidth = drawScope.run { 1.dp.toPx() }
        )

        // Vertical grid lines with their scale labels below
        sizeSteps.forEachIndexed { index, scale ->
            val xGapFactor = index * xGap
            val measured = textMeasurer.measure(
                scale.toString(),
                labelStyle
            )

            drawScope.drawLine(
                color = Gray,
                start = Offset(xGapFactor, 0f),
                end = Offset(xGapFactor, chartAreaHeight),
                strokeWidth = drawScope.run { 1.dp.toPx() }
            )

            val textY = chartAreaHeight + padding
            // Align first label to left edge, last to right edge, others centered on gridline
            val textX = when (index) {
                0 -> 0f
                sizeSteps.lastIndex -> innerWidth - measured.size.width
                else -> xGapFactor - measured.size.width / 2
            }
            drawScope.drawText(
                textMeasurer,
                scale.toString(),
                Offset(textX, textY),
                labelStyle
            )
        }

        // Curve segments between neighbouring steps, each filled down to the chart bottom
        val curveStroke = Stroke(width = drawScope.run { 6.dp.toPx() }, cap = StrokeCap.Square)
        val scaleTextMeasured = textMeasurer.measure("0", scaleTextStyle)
        // Bottom edge for the curves and fills; it is measured with scaleTextStyle, so it can
        // differ from chartAreaHeight when that style's line height differs from labelStyle.
        val chartBottom = innerHeight - scaleTextMeasured.size.height - padding
        // The top 20% is kept free of the curve: with chartBottom 300, topOffset is 60 and the
        // curves span the remaining 240 pixels.
        val topOffset = chartBottom * 0.2f
        var previous = sizeSteps.first()
        for (index in 1 until sizeSteps.size) {
            val path = Path()
            val current = sizeSteps[index]
            val curveHeight = chartBottom - topOffset
            val start = curvePoint(drawScope.size.width, curveHeight, previous)
            // Walks every whole value from previous up to current, moving to the first point and
            // joining the rest; when current is smaller, no points are added to the path.
            if (previous <= current) {
                var value = previous
                while (true) {
                    val point = curvePoint(drawScope.size.width, curveHeight, value)
                    val x = point.x
                    val y = point.y + topOffset
                    if (value == previous) {
                        path.moveTo(x, y)
                    } else {
                        path.lineTo(x, y)
                    }
                    if (value == current) {
                        break
                    }
                    value += 1L
                }
            }
            val end = curvePoint(drawScope.size.width, curveHeight, current)
            drawScope.drawPath(path, CurveColor, style = curveStroke)

            // Segments closer to the middle are filled more strongly
            val middle = sizeSteps.size / 2
            // Segments are counted outward from the middle: with five steps, middle is 2, so
            // segments 2 and 3 get distance 0 (alpha 0.6) and segments 1 and 4 get distance 1
            // (alpha 0.4).
            val distance = if (index <= middle) middle - index else index - 1 - middle
            val fillAlpha = when (distance) {
                0 -> 0.6f
                1 -> 0.4f
                else -> 0.2f
            }
            // Extends the stroked curve down to the bottom and back under its start, so the fill
            // covers the area beneath the segment.
            path.lineTo(end.x, chartBottom)
            path.lineTo(start.x, chartBottom)
            drawScope.drawPath(path, CurveColor.copy(alpha = fillAlpha))

            val valueWidth = textMeasurer.measure(current.toString()).size.width
            // Centers a box of valueWidth between the segment's start and end x.
            val labelX = (end.x - start.x - valueWidth) / 2 + start.x
            // The percentage text and its height above chartBottom are fixed for each distance,
            // not computed from the data.
            val (percentage, labelHeight) = when (distance) {
                0 -> "34%" to 0.53f * chartBottom
                1 -> "14%" to 0.48f * chartBottom
                else -> "2%" to topOffset
            }
            drawScope.drawText(
                textMeasurer,
                percentage,
                Offset(labelX, chartBottom - labelHeight),
                percentageTextStyle
            )
            // Vertical divider from the segment's end point on the curve down to the chart bottom,
            // in the segment's fill color.
            drawScope.drawLine(
                color = CurveColor.copy(alpha = fillAlpha),
                start = Offset(end.x, end.y + topOffset),
                end = Offset(end.x, chartBottom),
                strokeWidth = drawScope.run { 1.dp.toPx() }
            )
            previous = current
        }

        // Draw badge icon centered horizontally on the marker point, with its text centered on it
        drawScope.apply {
            val marker = curvePoint(drawScope.size.width, chartBottom - topOffset, markerValue)
            val badgeWidth = drawScope.run { 54.dp.toPx() }
            val badgeHeight = drawScope.run { 38.dp.toPx() }
            val shiftLeft = marker.x - badgeWidth / 2
            val shiftDown = marker.y
            // Painter.draw paints from the origin, so the canvas is shifted to the badge's
            // top-left and shifted back in finally, which keeps later drawing unshifted even if
            // draw throws.
            drawScope.drawContext.transform.translate(shiftLeft, shiftDown)
            try {
                with(badge) { draw(Size(badgeWidth, badgeHeight)) }
            } finally {
                drawScope.drawContext.transform.translate(-shiftLeft, -shiftDown)
            }

            val textWidth = badgeTextResult.size.width
            val textHeight = badgeTextResult.size.height
            // The text is centered in the badge box, then raised by 3dp.
            drawText(
                badgeTextResult,
                topLeft = Offset(
                    (badgeWidth - textWidth) / 2 + shiftLeft,
                    (badgeHeight - textHeight) / 2 + shiftDown - 3.dp.toPx()
                )
            )
        }
    }
}
