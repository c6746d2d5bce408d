package app.games2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.stats2.Cell
import androidx.compose.foundation.layout.Arrangement.Horizontal as ColumnArrangement
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.runComposable
import gamestate.PlaygroundState
import androidx.compose.foundation.layout.Arrangement.Vertical as SurfaceSettings
import app.ui.screens2.CellGrid

// Restart block that runs CellGrid again with the captured arguments when its scope recomposes.
public final class GameBoardLambda(
    val modifier: Modifier,
    val cells: Array<Array<Cell>>,
    val revealedItems: List<*>,
    val cellSize: Float,
    val state: PlaygroundState,
    val arrangement: ColumnArrangement,
    val surfaceSettings: SurfaceSettings,
    val cellContent: ComposableLambda,
    val changedFlags: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. Bit 1 of the saved flags forces CellGrid to recompose
     * instead of skipping, and updateChangedFlags normalises the rest.
     */
    // The cell content runs through ComposableLambda's four-argument invoke: a cast to a composable
    // function type fails, as Kotlin's arity check counts a ComposableLambda a Function2.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // Any variant other than 0 takes the else branch with the same arguments.
        when (variant) {
            0 -> {
                CellGrid(
                    modifier,
                    cells,
                    revealedItems as List<Cell>,
                    cellSize,
                    state,
                    arrangement,
                    surfaceSettings,
                    { position, cell -> cellContent.invoke(position, cell, currentComposer, 0) },
                )
            }

            else -> {
                CellGrid(
                    modifier,
                    cells,
                    revealedItems as List<Cell>,
                    cellSize,
                    state,
                    arrangement,
                    surfaceSettings,
                    { position, cell -> cellContent.invoke(position, cell, currentComposer, 0) },
                )
            }
        }
    }
}
