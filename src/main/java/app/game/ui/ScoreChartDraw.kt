package app.game.ui

import android.content.Context
import androidx.core.view.c_2
import com.google.android.recaptcha.internal.a_2
import drawscope.DrawScope
import drawscope.Stroke
import format.Formatters
import geometry.Sizes
import graphics.Brush
import graphics.GraphicsFactory
import graphics.PathOps
import helpers.OffsetHelper
import kotlin.jvm.functions.Function1
import painting.Painter
import text.TextLayoutResult
import text.TextMeasurer
import text.TextStyle
import textdraw.TextDrawing
import app.ui3.UiUtils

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
        // The bottom 12 units stay outside the plot. A score of 0 maps to chartHeight and maxScore
        // maps to 0.
        val chartHeight = Sizes.height(drawScope.size()) - drawScope.toPx(12)
        val linePath = GraphicsFactory.newPath()
        val size = this.levelScores.size
        var index = 0
        while (index < size) {
            // Example: chartHeight 100, maxScore 50, score 20 gives y = 100 - 0.4 * 100 = 60, so
            // higher scores sit nearer the top.
            val y = chartHeight - this.levelScores[index].toFloat() / this.maxScore * chartHeight
            // Points are spread evenly across the full width. With 5 scores on a 400-wide canvas,
            // x steps by 100 and the last point lands on the right edge.
            val x = (Sizes.width(drawScope.size()) / (this.levelScores.size - 1) * index)
            if (index == 0) {
                linePath.moveTo(0.0f, y)
            } else {
                linePath.lineTo(x, y)
            }
            index++
        }

        // Closed copy of the line used as the clip for the area fill
        val fillPath = GraphicsFactory.newPath()
        // With no points there is no fill outline.
        if (!linePath.internalPath.isEmpty()) {
            PathOps.addPath(fillPath, linePath)
            // Dropping to the bottom-right and then the bottom-left corner closes the area under
            // the line.
            fillPath.lineTo(Sizes.width(drawScope.size()), chartHeight)
            fillPath.lineTo(0.0f, chartHeight)
            fillPath.close()
        }
        val drawContext = drawScope.drawContext()
        val previousSize = drawContext.currentSize()
        drawContext.canvas().save()
        try {
            (drawContext.transform as c_2).p(fillPath, 1)
            drawScope.drawRect(
                this.chartBrush,
                UiUtils.packFloats(0.0f, 0.0f),
                OffsetHelper.packSize(Sizes.width(drawScope.size()), chartHeight)
            )
        } catch (e: Throwable) {
            // On failure the drawing state is put back before rethrowing. On success the restore
            // happens after the block.
            a_2.w(drawContext, previousSize)
            throw e
        }
        // Restoring here keeps the line, dots, badge and text out of the state set for the area
        // fill.
        drawContext.canvas().restore()
        drawContext.restoreSize(previousSize)
        val stroke = Stroke(drawScope.toPx(5), cap = 1)
        val lineColor = this.color
        drawScope.drawPath(linePath, lineColor, style = stroke)
        val dotRadius = drawScope.toPx(6f)
        // This is the same mapping as the plotted points with the multiplication done first, so
        // the end dot sits on the last point at the right edge.
        val lastScaled = this.levelScores.last().toFloat() * chartHeight
        val maxScoreValue = this.maxScore.toFloat()
        val lastY = chartHeight - lastScaled / maxScoreValue
        drawScope.drawCircle(
            lineColor,
            dotRadius,
            UiUtils.packFloats(Sizes.width(drawScope.size()), lastY)
        )
        drawScope.drawCircle(
            lineColor,
            dotRadius,
            UiUtils.packFloats(0.0f, chartHeight - this.levelScores.first().toFloat() * chartHeight / maxScoreValue)
        )
        // The badge is 90 wide when isWide, to leave room for the fire icon, and 65 otherwise.
        val badgeWidth = drawScope.toPx(if (this.isWide) 90 else 65)
        val badgeHeight = drawScope.toPx(40)
        // The badge ends left of the end dot. Example: width 300, dot 6, badge 65 and gap 4 give
        // badgeX 225.
        val badgeX = Sizes.width(drawScope.size()) - (dotRadius + badgeWidth + drawScope.toPx(4))
        val divisor = 2f
        // The badge is centred vertically on the last point and raised by 1 unit.
        val badgeY = lastY - badgeHeight / divisor - drawScope.toPx(1)
        (drawScope.drawContext().transform as c_2).B(badgeX, badgeY)
        // The finally applies the negated offsets even if drawing throws, so later draws keep the
        // original origin.
        try {
            with(this.badgePainter) {
                drawScope.draw(OffsetHelper.packSize(badgeWidth, badgeHeight))
            }
        } finally {
            (drawScope.drawContext().transform as c_2).B(-badgeX, -badgeY)
        }
        // Only the wide badge gets the 24-unit fire icon, placed 6 in from the badge's left and
        // centred vertically.
        if (this.isWide) {
            val fireSize = drawScope.toPx(24)
            val fireX = drawScope.toPx(6f) + badgeX
            val fireY = (badgeHeight - fireSize) / 2f + badgeY
            (drawScope.drawContext().transform as c_2).B(fireX, fireY)
            try {
                with(this.firePainter) {
                    drawScope.draw(OffsetHelper.packSize(fireSize, fireSize))
                }
            } finally {
                (drawScope.drawContext().transform as c_2).B(-fireX, -fireY)
            }
        }
        // On the wide badge the text moves 4 right, past the icon. On the narrow badge it moves 2
        // left.
        val textOffset = drawScope.toPx(if (this.isWide) 4 else -2)
        // Packed text size: width in the high 32 bits, height in the low 32 bits
        val textSize = this.textLayoutResult.packedSize
        // The text is centred in the badge. Example: badge 65 and text width 40 give 12.5 past
        // badgeX, before the offset is added.
        val textX = (badgeWidth - (textSize shr 32).toInt()) / divisor + badgeX + textOffset
        val textY = (badgeHeight - (textSize and 0xFFFFFFFFL).toInt()) / divisor + badgeY
        // A NaN coordinate falls back to 0.
        val safeX = if (textX.isNaN()) 0.0f else textX
        val safeY = if (textY.isNaN()) 0.0f else textY
        // An empty list shows 0.
        val latestScore = this.levelScores.lastOrNull() as Long?
        TextDrawing.drawText(
            drawScope,
            this.textMeasurer,
            Formatters.formatScore(this.context, if (latestScore != null) latestScore.toLong() else 0L),
            UiUtils.packFloats(safeX, safeY),
            this.textStyle
        )
    }
}
