package app.games2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.stats2.Cell
import app.ColumnArrangement
import androidx.compose.runtime.internal.ComposableLambda
import app.Modifier
import app.PlaygroundState
import app.SurfaceSettings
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
    override fun invoke(composer: Composer, changed: Int) {
        // Any variant other than 0 takes the else branch with the same arguments.
        when (variant) {
            0 -> {
                CellGrid(
                    modifier,
                    cells,
                    revealedItems,
                    cellSize,
                    state,
                    arrangement,
                    surfaceSettings,
                    cellContent,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }

            else -> {
                CellGrid(
                    modifier,
                    cells,
                    revealedItems,
                    cellSize,
                    state,
                    arrangement,
                    surfaceSettings,
                    cellContent,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
        }
    }
}
