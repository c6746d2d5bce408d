/*
 * Draws a grid of cells whose opacity animates cell by cell. CellGridContent finds the widest row
 * and returns when there is nothing to draw. Otherwise it builds an AnimatedCellGrid and invokes
 * it at once with the current composer. For each cell, the grid picks a start alpha, a target
 * alpha and a tween duration from the status ordinal. It remembers an Animatable and launches an
 * AlphaAnimationCoroutine that drives it, and the cell box reads that value in its graphics layer.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import status.VisibilityStatus as PlaygroundState
import kotlin.math.max

/**
 * cellCount is the widest row's length. Together with rowCount it must be nonzero, because the
 * staggered modes divide 1000 by their product.
 */
class AnimatedCellGrid(
    val modifier: Modifier,
    val verticalArrangement: Arrangement.Vertical,
    val state: MutableState<Boolean>,
    val rowCount: Int,
    val rowArrangement: Arrangement.Horizontal,
    val cells: Array<Array<Any>>,
    val animationMode: PlaygroundState,
    val cellCount: Int,
    val spacing: Float,
    val startDelayMs: Float,
    val content: @Composable (Pair<Int, Int>, Any) -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // Sets state to true once the column has been positioned.
        Column(
            modifier = modifier.onGloballyPositioned { state.value = true },
            verticalArrangement = verticalArrangement,
        ) {
            for (row in 0 until rowCount) {
                Row(modifier = Modifier.fillMaxWidth(1.0f), horizontalArrangement = rowArrangement) {
                    // Loops over each row's own length, so ragged rows draw fewer boxes. The
                    // product (column+1)*(row+1) therefore stays at or below cellCount*rowCount.
                    for (column in 0 until cells[row].size) {
                        // Each mode picks the starting alpha, the target alpha and the start delay of a cell.
                        var initialAlpha = 0.0f
                        val delayMs: Int
                        val targetAlpha: Float
                        when (animationMode.ordinal) {
                            0 -> {
                                // Jumps from 1 to 0 with a zero-length tween.
                                delayMs = 0
                                targetAlpha = 0.0f
                                initialAlpha = 1.0f
                            }
                            1 -> {
                                // Staggered fade out, where cells nearer the top-left get longer
                                // tweens. For 3 columns and 2 rows, total is 6 and step is 166.
                                // Cell (0,0) gets 5*166=830 ms, and cell (1,2) gets
                                // max(0,1)*166=166 ms.
                                val total = cellCount * rowCount
                                // This is integer division, so with more than 1000 cells step is 0
                                // and every duration is 0.
                                val step = 1000 / total
                                delayMs = max(total - (column + 1) * (row + 1), 1) * step
                                targetAlpha = 0.0f
                                initialAlpha = 1.0f
                            }
                            2 -> {
                                // Fades in from 0 in the opposite order. In the same 3x2 grid,
                                // cell (0,0) gets 166 ms and cell (1,2) gets 6*166=996 ms.
                                delayMs = (column + 1) * (row + 1) * (1000 / (cellCount * rowCount))
                                targetAlpha = 1.0f
                            }
                            3 -> {
                                // Stays fully opaque.
                                delayMs = 0
                                targetAlpha = 1.0f
                                initialAlpha = 1.0f
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val animationState = CellAnimationState(initialAlpha, targetAlpha, delayMs)
                        // The key is only targetAlpha. A switch between ordinals 0 and 1, which
                        // both target 0, keeps the current Animatable and its value instead of
                        // resetting to initialAlpha.
                        val alpha = remember(targetAlpha) { Animatable(initialAlpha) }
                        val fade = AlphaAnimationCoroutine(alpha, animationState)
                        // fade is a new instance on each composition, and AlphaAnimationCoroutine
                        // keeps identity equality. So the effect restarts on every recomposition
                        // of this cell and animates on from the current value.
                        LaunchedEffect(alpha, fade) { fade(this) }
                        // Cell box; content receives (row, column) and the cell value.
                        Box(
                            Modifier.size(spacing.dp).padding(startDelayMs.dp)
                                .graphicsLayer { this.alpha = alpha.value },
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The pair is (row, column).
                            content(Pair(row, column), cells[row][column])
                        }
                    }
                }
            }
        }
    }
}

/**
 * Start alpha, target alpha and fade time (ms) of one grid cell.
 */
data class CellAnimationState(val initial: Float, val alpha: Float, val cellParams: Int)

/**
 * The board grid of the games: rows of square cells of size spacing (dp) that fade in or out by
 * status; content draws each cell.
 */
@Composable
fun CellGridContent(
    modifier: Modifier,
    cells: Array<Array<Any>>,
    spacing: Float,
    status: PlaygroundState,
    arrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    content: @Composable (Pair<Int, Int>, Any) -> Unit,
) {
    val positioned = remember { mutableStateOf(false) }
    /**
     * This is 0 when there are no rows, so a grid made only of empty rows also draws nothing.
     */
    val columns = cells.maxOfOrNull { it.size } ?: 0
    if (cells.isEmpty() || columns == 0) return
    /**
     * 2f is passed as startDelayMs, which the grid applies as padding in dp around each cell.
     */
    AnimatedCellGrid(
        modifier, verticalArrangement, positioned, cells.size, arrangement, cells, status, columns,
        spacing, 2f, content,
    )(currentComposer, 0)
}
