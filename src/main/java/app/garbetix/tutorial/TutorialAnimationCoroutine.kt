/*
 * Plays a scripted tutorial demo by pushing timed updates into the view model's uiState. It logs
 * the tutorial as shown, opens every cell for two seconds and then turns them back to basic. A
 * pointer hand then taps cells (1,0) and (0,1), which turn CORRECT and then DISAPPEARED, and does
 * the same with (0,0) and (1,1) before isFinished is set. play must run inside a coroutine, and
 * cancelling it stops the sequence at the current delay. From the hand steps on, states are
 * changed in place on Cell objects the current state already holds.
 */
package app.garbetix.tutorial

import com.norririx.selbevex.garbetix.tutorial.GarbeTixTutorialViewModel
import game.grid.Cell
import game.grid.CellState as TileState
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class TutorialAnimationCoroutine(
    private val viewModel: GarbeTixTutorialViewModel
) {

    suspend fun play() {
        viewModel.analytic.logTutorialShown("twin_hunt", viewModel.sessionRepository.gamePlacement.id)
        viewModel.uiState.update { it.copy(handVisible = false) }

        delay(1.seconds)
        // Builds new row arrays holding copies of each non-null cell set to OPENED, so the
        // published grid is a new object; null slots stay null.
        val openCells: Array<Array<Cell?>> = viewModel.uiState.value.cells.map { row ->
            row.map { it?.copy(state = TileState.OPENED) }.toTypedArray()
        }.toTypedArray()
        viewModel.uiState.update { it.copy(cells = openCells) }

        delay(2.seconds)
        val basicCells: Array<Array<Cell?>> = viewModel.uiState.value.cells.map { row ->
            row.map { it?.copy(state = TileState.BASIC) }.toTypedArray()
        }.toTypedArray()
        viewModel.uiState.update { it.copy(cells = basicCells) }

        // Holds the grid being edited. Its element stays null until it is assigned just below, so
        // every !! read depends on that assignment coming first.
        val cellsRef = Ref.ObjectRef<Array<Array<Cell?>>>()

        delay(1.seconds)
        cellsRef.element = viewModel.uiState.value.cells
        viewModel.uiState.update { it.copy(handVisible = true) }

        delay(400.milliseconds)
        viewModel.uiState.update {
            it.copy(
                handIndex = Pair(1, 0), handClick = true
            )
        }

        delay(400.milliseconds)
        // Indexing is [row][column], matching handIndex. The grid must be at least 2x2 with
        // non-null cells at (1,0), (0,1), (0,0) and (1,1), or the run throws.
        cellsRef.element!![1][0]!!.state = TileState.CORRECT
        viewModel.uiState.update { it.copy(cells = cellsRef.element!!, handClick = false) }

        delay(400.milliseconds)
        viewModel.uiState.update {
            it.copy(
                handIndex = Pair(0, 1), handClick = true
            )
        }

        delay(400.milliseconds)
        cellsRef.element = viewModel.uiState.value.cells
        cellsRef.element!![0][1]!!.state = TileState.CORRECT
        viewModel.uiState.update { it.copy(cells = cellsRef.element!!, handClick = false) }

        delay(400.milliseconds)
        cellsRef.element = viewModel.uiState.value.cells
        cellsRef.element!![1][0]!!.state = TileState.DISAPPEARED
        cellsRef.element!![0][1]!!.state = TileState.DISAPPEARED
        viewModel.uiState.update { it.copy(cells = cellsRef.element!!, handClick = false) }

        delay(1.seconds)
        viewModel.uiState.update {
            it.copy(
                handIndex = Pair(0, 0), handClick = true
            )
        }

        delay(400.milliseconds)
        cellsRef.element = viewModel.uiState.value.cells
        cellsRef.element!![0][0]!!.state = TileState.CORRECT
        // copyOf makes a new outer array but shares its rows and cells, so only the cells
        // reference changes.
        viewModel.uiState.update { it.copy(cells = cellsRef.element!!.copyOf(), handClick = false) }

        delay(400.milliseconds)
        viewModel.uiState.update {
            it.copy(
                handIndex = Pair(1, 1), handClick = true
            )
        }

        delay(400.milliseconds)
        cellsRef.element = viewModel.uiState.value.cells
        cellsRef.element!![1][1]!!.state = TileState.CORRECT
        viewModel.uiState.update { it.copy(cells = cellsRef.element!!.copyOf(), handClick = false) }

        delay(400.milliseconds)
        cellsRef.element = viewModel.uiState.value.cells
        // These in-place changes touch arrays the current state already holds, yet they are only
        // republished 400 ms later.
        cellsRef.element!![1][1]!!.state = TileState.DISAPPEARED
        cellsRef.element!![0][0]!!.state = TileState.DISAPPEARED

        delay(400.milliseconds)
        viewModel.uiState.update { it.copy(cells = cellsRef.element!!.copyOf()) }
        delay(400.milliseconds)
        viewModel.uiState.update { it.copy(handVisible = false, handClick = false) }
        delay(1.seconds)

        viewModel.uiState.update { it.copy(isFinished = true) }
    }

}
