/*
 * Draws a 2D cell array as centered rows of fixed-size boxes and animates each box's scale on
 * entry, with the mode picked by the visibility status. For each cell, a CellPool built from the
 * status seeds a remembered Animatable, a launched effect runs it through AnimateValueSuspend, and
 * the graphics layer applies its value to both scales. The column also reports its position
 * through a remembered update lambda.
 */
package app.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import status.VisibilityStatus as PlaygroundState
import app.ui.StateUpdateLambda

/**
 * columns drives the outer loop and indexes cells, so cells needs at least that many entries; rows
 * only feeds the delay math.
 */
class CellGridContent(
    private val modifier: Modifier,
    private val arrangement: Arrangement.Vertical,
    // The grid's measured size (StateUpdateLambda kind 6 stores it).
    private val gridStyle: MutableState<Any?>,
    private val columns: Int,
    private val layoutParams: Arrangement.Horizontal,
    private val cells: Array<Array<Any?>>,
    private val spacing: Dp,
    private val colorScheme: PlaygroundState,
    private val rows: Int,
    private val cellSize: Dp,
    private val cellPadding: Dp,
    private val content: @Composable (Pair<Int, Int>, Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Remembered so that recomposition reuses one position callback.
        Column(
            modifier = modifier.onGloballyPositioned(
                remember { StateUpdateLambda(gridStyle, 6) }
            ),
            verticalArrangement = arrangement,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            repeat(columns) { colIndex ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = layoutParams,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A status ordinal past 3 throws NoWhenBranchMatchedException.
                    repeat(cells[colIndex].size) { rowIndex ->
                        val config = when (colorScheme.ordinal) {
                            0 -> CellPool(1f, 0f, 0)
                            1 -> {
                                val totalCells = rows * columns
                                // Integer division: rows 3 and columns 4 give 12 cells and 83 per
                                // cell; zero cells throws ArithmeticException.
                                val delayPerCell = 1000 / totalCells
                                // rowIndex 0 with colIndex 0 gives distance 11 and delay 913;
                                // rowIndex 2 with colIndex 3 gives 0, which is raised to 1, so 83.
                                val distance = maxOf(
                                    totalCells - ((rowIndex + 1) * (colIndex + 1)),
                                    1
                                )
                                val delay = distance * delayPerCell
                                CellPool(1f, 0f, delay)
                            }
                            2 -> {
                                val totalCells = rows * columns
                                val delayPerCell = 1000 / totalCells
                                // Reversed order: indices 0 and 0 give 83, rowIndex 2 with
                                // colIndex 3 gives 996; equal products share a delay.
                                val waveIndex = (rowIndex + 1) * (colIndex + 1)
                                val delay = waveIndex * delayPerCell
                                CellPool(0f, 1f, delay)
                            }
                            3 -> CellPool(1f, 1f, 0)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // Keyed on the target only, so a changed start or delay on its own keeps
                        // the old Animatable.
                        val animatedValue = remember(config.targetValue) {
                            Animatable(config.initialValue)
                        }

                        // Restarts only when the Animatable is replaced, cancelling the previous
                        // run.
                        LaunchedEffect(animatedValue) {
                            AnimateValueSuspend(animatedValue, config)
                        }

                        // Alternating padding staggers neighbouring cells up and down.
                        val spacingModifier = if (rowIndex % 2 == 0) {
                            Modifier.padding(top = spacing)
                        } else {
                            Modifier.padding(bottom = spacing)
                        }

                        Box(
                            modifier = spacingModifier
                                .size(cellSize)
                                .padding(cellPadding)
                                .graphicsLayer {
                                    // Read in the layer block, so each frame updates without
                                    // recomposition.
                                    scaleX = animatedValue.value
                                    scaleY = animatedValue.value
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Content gets the outer index first, then the inner one.
                            content(Pair(colIndex, rowIndex), cells[colIndex][rowIndex])
                        }
                    }
                }
            }
        }
    }
}
