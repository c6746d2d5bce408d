/*
 * Lays out the cells as rows of animated boxes and records the grid's measured size in sizeState.
 * Each cell remembers three Animatables that drive its vertical offset, horizontal offset and
 * rotation through graphicsLayer, and a LaunchedEffect hands them to CellRevealEffect whenever
 * phase or revealedFlags change. Cells start outside the grid above or below it at a random
 * horizontal shift, and the content lambda draws what sits inside each box.
 */
package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import gamestate.PlaygroundState

@Composable
fun MatchFlagGrid(
    modifier: Modifier,
    verticalArrangement: Arrangement.Vertical,
    sizeState: MutableState<IntSize>,
    density: MutableIntState,
    cellCount: Int,
    horizontalArrangement: Arrangement.Horizontal,
    cells: Array<Array<app.stats2.Cell>>,
    cellSize: Float,
    phase: PlaygroundState,
    revealedFlags: List<app.stats2.Cell>,
    outerPadding: Float,
    innerPadding: Float,
    rowGap: Int,
    content: @Composable (Pair<Int, Int>, app.stats2.Cell) -> Unit,
) {
    Column(
        modifier = modifier
            .onSizeChanged { sizeState.value = it }
            .padding(horizontal = 0.dp),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rows run from 0 until cellCount, so cells needs at least cellCount rows; columns come
        // from each row's own size.
        for (rowIndex in 0 until cellCount) {
            val rowCells = cells[rowIndex]
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (colIndex in rowCells.indices) {
                    // Cells in the upper half start above the grid, the rest below it
                    val isTop = rowIndex < cellCount / 2
                    // Example: density 800 and cellSize 100 give -1000 for top rows and 1000 for
                    // the others.
                    val initialOffset = if (isTop) {
                        -density.intValue.toFloat() - cellSize * 2
                    } else {
                        cellSize * 2 + density.intValue
                    }
                    // A random horizontal start in [-width/2, width/2) of the last measured width:
                    // width 1000 gives a value from -500 up to 500, width 0 gives 0. It is drawn
                    // again on every recomposition.
                    val spread = kotlin.random.Random.nextFloat() * sizeState.value.width - sizeState.value.width / 2
                    // remember has no keys, so these start values are taken once; later
                    // recompositions keep the current animation values.
                    val offsetAnim = remember { Animatable(initialOffset) }
                    val rotationAnim = remember { Animatable(if (isTop) -360f else 360f) }
                    val alphaAnim = remember { Animatable(spread) }
                    // A change of phase or revealedFlags cancels the running effect, with its
                    // launched animations, and starts a new one.
                    LaunchedEffect(phase, revealedFlags) {
                        // rowGap feeds the stagger as cellCount, cellSize becomes spread, and
                        // initialOffset becomes lift, so hiding sends a cell back toward its
                        // starting vertical offset.
                        CellRevealEffect(
                            cells = cells,
                            row = rowIndex,
                            column = colIndex,
                            flags = revealedFlags,
                            phase = phase,
                            flipped = isTop,
                            offsetAnim = offsetAnim,
                            rotationAnim = rotationAnim,
                            alphaAnim = alphaAnim,
                            targetAlpha = spread,
                            cellCount = rowGap,
                            spread = cellSize,
                            density = density,
                            lift = initialOffset
                        ).run { reveal() }
                    }
                    Box(
                        modifier = Modifier
                            .width(outerPadding.dp)
                            .height(cellSize.dp)
                            .padding(innerPadding.dp)
                            .graphicsLayer {
                                // Values read inside graphicsLayer are applied at draw time, so
                                // animation frames do not recompose the box; alphaAnim drives
                                // translationX here.
                                translationY = offsetAnim.value
                                translationX = alphaAnim.value
                                rotationZ = rotationAnim.value
                            }
                    ) {
                        content(Pair(rowIndex, colIndex), cells[rowIndex][colIndex])
                    }
                }
            }
        }
    }
}
