/*
 * Handles a tap on the grid cell at (row, col). The first tap opens a card. The second tap counts
 * a move and passes both cards on as a match or a mismatch.
 */
package app.game.screens

import com.norririx.selbevex.garbetix.GarbeTixViewModel
import game.grid.CellState
import game.grid.Cell as GridCell
import kotlinx.coroutines.flow.update

suspend fun GarbeTixViewModel.cardSelector(it: Pair<Int, Int>) {
    // A pair is already pending, so taps are ignored until it is resolved.
    if (secondCard != null) return

    val row: Int = it.first
    val col: Int = it.second
    val cells = uiState.value.cells.map { r -> r.copyOf() }.toTypedArray()
    val chosen: GridCell = cells[row][col]
    // Only BASIC cells count, which also stops the opened first card from being picked again.
    if (chosen.state != CellState.BASIC) return

    if (firstCard == null) {
        val updated = chosen.copy(state = CellState.OPENED)
        firstCard = updated
        cells[row][col] = updated
        uiState.update { state -> state.copy(cells = cells) }
    } else {
        secondCard = chosen
        uiState.update { state ->
            state.copy(cells = cells, usedMoves = uiState.value.usedMoves + 1)
        }
        if (secondCard!!.icon == firstCard!!.icon) {
            GarbeTixViewModel.evaluateSelection(this, secondCard!!, firstCard!!, cells)
        } else {
            GarbeTixViewModel.revealPair(this, secondCard!!, firstCard!!)
        }
    }
}
