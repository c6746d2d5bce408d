package app.selbevex.offset

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Where the selection marker sits (ScreenContentLambda tag 5): over the selected cell's centre
 * (cell, in board pixels), shifted by the board's top, centred on the 16 dp marker.
 */
class MarkerOffset(
    private val density: Density,
    private val cell: Offset,
    private val boardSize: IntSize,
    private val top: Float,
) : (Density) -> IntOffset {
    override fun invoke(scope: Density): IntOffset {
        val half = with(density) { 8.dp.toPx() }
        val x = cell.x.coerceIn(0f, boardSize.width.toFloat()) - half
        val y = top + cell.y.coerceIn(0f, boardSize.height.toFloat()) - half
        return IntOffset(x.roundToInt(), y.roundToInt())
    }
}
