/*
 * Chooses between two jobs by variant: it either forwards a positioned coordinate, tagged with
 * index, to a stored callback, or it serves as a drawWithContent body that draws colored
 * connecting lines over the grid. In drawing mode, only lines with two or more cells are kept.
 * Each cell is turned into a pixel offset and added to one Path, while glow segments between
 * consecutive cells go straight onto the canvas. The path is then stroked on top with rounded ends
 * and corners.
 */
package app.game.ui2

import android.graphics.CornerPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.cells.DotLine
import app.soldetec.model.SoldetecUiState
import status.VisibilityStatus as PlaygroundState
import app.auth2.ComposeUiUtils
import java.util.LinkedHashMap

/**
 * Вынесенный лямбда-класс с двумя режимами по [variant]:
 *   0 – передаёт полученную координату вместе с [index] в callback
 *       onPositioned, который хранится в [captured].
 *   иначе (drawWithContent) – рисует содержимое, а поверх него пути (линии
 *      со свечением и скруглёнными углами) между ячейками каждого цвета.
 *      [captured] – состояние UI, [index] – передаётся в расчёт смещения ячейки.
 */
class PathDrawLambda(
    val index: Int,
    val variant: Int,
    val captured: Any
) : Function1<Any, Unit> {

    /**
     * The argument and captured are cast to match variant, so pairing a variant with the wrong
     * type throws ClassCastException.
     */
    override fun invoke(any: Any) {
        when (variant) {
            0 -> {
                val coordinate = any as LayoutCoordinate
                val cb = captured as Function2<Int, LayoutCoordinate, Unit>
                cb.invoke(index, coordinate)
                return
            }
            else -> {
                val draw = any as ContentDrawScope
                val state = captured as SoldetecUiState

                // Content is drawn before any check, so it still shows when the playground is not
                // SHOWED and no lines are drawn.
                draw.drawContent()

                if (state.playgroundState != PlaygroundState.SHOWED) return

                // LinkedHashMap keeps the iteration order of state.pairs, so lines added later are
                // painted over earlier ones where they cross. A one-cell line is skipped because
                // it would give no segment.
                val pathsMap = LinkedHashMap<Color, DotLine>()
                for (entry in state.pairs) {
                    val pathCells2 = entry.value.line
                    if (pathCells2.size > 1) pathsMap[entry.key] = entry.value
                }

                pathsMap.forEach { (color, dotCells) ->
                    val path = Path()
                    var prevShadowOffsetPx: Offset? = null
                    for (pathCell in dotCells.line) {
                        val cell2OffsetPx = ComposeUiUtils.gridIndexToOffset(
                            draw.drawContext.size.width,
                            index,
                            pathCell
                        )
                        val x = cell2OffsetPx.x
                        val y = cell2OffsetPx.y

                        // The first cell starts the path, and every later cell extends it.
                        if (path.isEmpty) {
                            path.moveTo(x, y)
                        } else {
                            path.lineTo(x, y)
                        }

                        // A glow is drawn only from the second cell on, so three cells give two
                        // glow segments. The paint color is transparent, so only the colored
                        // shadow layer is visible.
                        if (prevShadowOffsetPx != null) {
                            val shadowW = draw.run { 24.dp.toPx() } // ширина линии
                            val shadowR = draw.run { 20.dp.toPx() } // радиус свечения
                            val canvas = draw.drawContext.canvas
                            val paddedCoord = Offset(x, y)
                            val paint = Paint()
                            paint.asFrameworkPaint().color = Color.Transparent.toArgb()
                            paint.asFrameworkPaint().strokeWidth = shadowW
                            paint.asFrameworkPaint().setShadowLayer(shadowR, 0f, 0f, color.toArgb())
                            canvas.drawLine(
                                prevShadowOffsetPx,
                                paddedCoord, paint
                            )
                            prevShadowOffsetPx = paddedCoord
                        } else prevShadowOffsetPx = Offset(x, y)
                    }
                    // The 16dp stroke is narrower than the 24dp glow line, so the glow shows on
                    // both sides. The stroke is drawn after the glow, so it sits on top.
                    val strokeW = draw.run { 16.dp.toPx() }
                    val cornerR = draw.run { 12.dp.toPx() }


                    draw.drawPath(
                        path,
                        color,
                        style = Stroke(
                            width = strokeW,
                            cap = StrokeCap.Round,
                            pathEffect = CornerPathEffect(cornerR).toComposePathEffect()
                        ),
                    )
                }

            }
        }
    }
}
