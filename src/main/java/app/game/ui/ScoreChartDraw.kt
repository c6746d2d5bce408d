/*
 * Plots levelScores as a polyline that spans the full width and stays above a 12dp bottom strip.
 * It then layers a brush fill under the line, the line stroke, dots at both ends, a badge beside
 * the last point, a fire icon in wide mode, and the formatted latest score on the badge. A score
 * of 0 maps to the bottom at chartHeight and maxScore maps to the top at 0. Only the size of
 * textLayoutResult is used, for centring; the string that is drawn is formatted here and laid out
 * by textMeasurer.
 */
package app.game.ui

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import format.Formatters

/**
 * Draws the score line chart with a filled area below it, dots at both ends,
 * a badge next to the last point and the latest score on the badge.
 *
 * @param levelScores Scores in plotting order
 * @param context Context used to format the score text
 * @param textMeasurer Text measurement helper
 * @param textStyle Text styling for number
 */
class ScoreChartDraw(
    val color: Long,
    val levelScores: List<Number>,
    val maxScore: Long,
    val isWide: Boolean,
    val textLayoutResult: TextLayoutResult,
    val context: Context,
    val textMeasurer: TextMeasurer,
    val textStyle: TextStyle,
    val chartBrush: Brush,
    val badgePainter: Painter,
    val firePainter: Painter,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Plotted y values range from 0 to chartHeight, so the bottom 12dp of the canvas stay free
        // of the line.
        val chartHeight = drawScope.size.height - with(drawScope) { 12.dp.toPx() }
        val linePath = Path()
        val size = this.levelScores.size
        var index = 0
        while (index < size) {
            // With chartHeight 100 and maxScore 50, a score of 20 gives y = 100 - 0.4 * 100 = 60.
            val y = chartHeight - this.levelScores[index].toFloat() / this.maxScore * chartHeight
            // Points are spaced evenly: on a 300px width with 4 scores, they fall at x = 0, 100,
            // 200 and 300, so the last point sits on the right edge.
            val x = (drawScope.size.width / (this.levelScores.size - 1) * index)
            if (index == 0) {
                linePath.moveTo(0.0f, y)
            } else {
                linePath.lineTo(x, y)
            }
            index++
        }

        // Closed copy of the line used as the clip for the area fill
        val fillPath = Path()
        // Without scores the line path is empty, the fill path stays empty as well, and the clip
        // below then lets no fill through.
        if (!linePath.isEmpty) {
            fillPath.addPath(linePath)
            // The line ends at the full width, so these two edges drop straight down to the
            // baseline and run back to x 0, enclosing the area under the line.
            fillPath.lineTo(drawScope.size.width, chartHeight)
            fillPath.lineTo(0.0f, chartHeight)
            fillPath.close()
        }
        val drawContext = drawScope.drawContext
        val previousSize = drawContext.size
        drawContext.canvas.save()
        try {
            // The rectangle covers the whole chart area, and the clip keeps only the part under
            // the line.
            drawContext.transform.clipPath(fillPath, ClipOp.Intersect)
            drawScope.drawRect(
                this.chartBrush,
                Offset(0.0f, 0.0f),
                Size(drawScope.size.width, chartHeight)
            )
        } catch (e: Throwable) {
            drawContext.canvas.restore()
            drawContext.size = previousSize
            throw e
        }
        drawContext.canvas.restore()
        drawContext.size = previousSize
        val stroke = Stroke(with(drawScope) { 5.dp.toPx() }, cap = StrokeCap.Round)
        val lineColor = Color(this.color.toULong())
        drawScope.drawPath(linePath, lineColor, style = stroke)
        val dotRadius = with(drawScope) { 6.dp.toPx() }
        // Uses the same mapping as the loop, with the multiplication done first; for score 20,
        // chartHeight 100 and maxScore 50 this gives 100 - 2000 / 50 = 60.
        val lastScaled = this.levelScores.last().toFloat() * chartHeight
        val maxScoreValue = this.maxScore.toFloat()
        val lastY = chartHeight - lastScaled / maxScoreValue
        // The dots sit on the exact last and first plotted points, at x equal to the width and at
        // x 0.
        drawScope.drawCircle(
            lineColor,
            dotRadius,
            Offset(drawScope.size.width, lastY)
        )
        drawScope.drawCircle(
            lineColor,
            dotRadius,
            Offset(0.0f, chartHeight - this.levelScores.first().toFloat() * chartHeight / maxScoreValue)
        )
        val badgeWidth = with(drawScope) { (if (this@ScoreChartDraw.isWide) 90 else 65).dp.toPx() }
        val badgeHeight = with(drawScope) { 40.dp.toPx() }
        // The badge's right edge ends 4dp short of the last dot's left edge, which lies at the
        // width minus dotRadius.
        val badgeX = drawScope.size.width - (dotRadius + badgeWidth + with(drawScope) { 4.dp.toPx() })
        val divisor = 2f
        // Centres the badge vertically on the last point, then raises it by 1dp.
        val badgeY = lastY - badgeHeight / divisor - with(drawScope) { 1.dp.toPx() }
        // Moves the origin so the painter draws at the badge position; the finally block moves it
        // back even if draw throws, so later offsets stay in canvas coordinates.
        drawScope.drawContext.transform.translate(badgeX, badgeY)
        try {
            with(this.badgePainter) {
                drawScope.draw(Size(badgeWidth, badgeHeight))
            }
        } finally {
            drawScope.drawContext.transform.translate(-badgeX, -badgeY)
        }
        // In wide mode a 24dp icon sits 6dp inside the badge's left edge, centred vertically
        // within the badge.
        if (this.isWide) {
            val fireSize = with(drawScope) { 24.dp.toPx() }
            val fireX = with(drawScope) { 6.dp.toPx() } + badgeX
            val fireY = (badgeHeight - fireSize) / 2f + badgeY
            drawScope.drawContext.transform.translate(fireX, fireY)
            try {
                with(this.firePainter) {
                    drawScope.draw(Size(fireSize, fireSize))
                }
            } finally {
                drawScope.drawContext.transform.translate(-fireX, -fireY)
            }
        }
        // Moves the text 4dp right in wide mode and 2dp left otherwise.
        val textOffset = with(drawScope) { (if (this@ScoreChartDraw.isWide) 4 else -2).dp.toPx() }
        // The measured text's size in pixels
        val textSize = this.textLayoutResult.size
        // Centres the measured text on the badge: with a badge 180px wide and text 60px wide it
        // starts 60px after badgeX, plus textOffset.
        val textX = (badgeWidth - textSize.width) / divisor + badgeX + textOffset
        val textY = (badgeHeight - textSize.height) / divisor + badgeY
        // A NaN coordinate, for example one that comes from a NaN lastY, is replaced with 0 so
        // drawText gets a finite offset.
        val safeX = if (textX.isNaN()) 0.0f else textX
        val safeY = if (textY.isNaN()) 0.0f else textY
        // lastOrNull falls back to 0 when there is no last score.
        val latestScore = this.levelScores.lastOrNull()?.toLong()
        drawScope.drawText(
            this.textMeasurer,
            Formatters.formatScore(this.context, if (latestScore != null) latestScore.toLong() else 0L),
            Offset(safeX, safeY),
            style = this.textStyle
        )
    }
}
