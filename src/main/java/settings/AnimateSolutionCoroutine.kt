/*
 * Plays the tutorial's solution demo. It logs that the tutorial was shown, fades the board in,
 * marks each numbered cell as solved in ascending value order, then hides the board and switches
 * to loading. The steps run on a copied grid, and each selection and grid change is pushed through
 * the view model's state flow with fixed pauses between steps.
 */
package settings

import app.game.model.NumberStatus as CellStatus
import app.dorlezo.state.LevelConfigs.levels
import com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

suspend fun AnimateSolutionCoroutine(viewModel: DorleZoTutorialViewModel) {
    viewModel.analytic.logTutorialShown(
        gameId = "lost_order",
        placement = viewModel.sessionRepository.gamePlacement.id,
    )
    delay(800.milliseconds)
    viewModel._uiState.update {
        it.copy(visible = true)
    }
    delay(400.milliseconds)

    // Local, mutable copy of the grid you can modify without triggering StateFlow updates
    val localGrid =
        viewModel._uiState.value.grid
            .map { row -> row.map { it.copy() }.toTypedArray() }
            .toTypedArray()

    // The demo is fixed to the first sub-level of level 1, and here it is only used to bound the
    // values to walk.
    val currentLevel = 1
    val level = levels[currentLevel - 1]
    val sub = level.subLevels[0]
    // Values run from 1 to width*height; for a 3x3 sub-level that is 1 to 9, so a cell holding any
    // other value is never selected.
    val maxNumber = sub.width * sub.height

    for (num in 0 until maxNumber) {
        for (row in localGrid.indices) {
            for (col in localGrid[row].indices) {
                // The whole grid is scanned for each value, so cells are visited in ascending
                // value order; a duplicated value gets one step per matching cell, in row-major
                // order, each costing 800 ms.
                if (localGrid[row][col].value == num + 1) {
                    val cell = localGrid[row][col]

                    // Select the cell (this will trigger UI state update)
                    viewModel._uiState.update {
                        // completed is false while only the selection changes, so the selected
                        // cell is shown for 400 ms before its success status lands.
                        it.copy(
                            selected = Pair(row, col),
                            completed = false,
                        )
                    }
                    delay(400.milliseconds)

                    // Update local grid with a success status
                    localGrid[row][col] = cell.copy(status = CellStatus.Success)

                    // Push the updated grid and mark the step as completed
                    viewModel._uiState.update {
                        it.copy(
                            grid = localGrid,
                            completed = true,
                        )
                    }
                    delay(400.milliseconds)
                }
            }
        }
    }
    // After a one-second hold, loading=true makes the screen cross-fade to its loading content
    // while the board hides.
    delay(1.seconds)
    viewModel._uiState.update {
        it.copy(
            loading = true,
            visible = false,
        )
    }
}
