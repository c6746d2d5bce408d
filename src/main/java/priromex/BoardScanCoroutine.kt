/*
 * Walks the board row by row and, for each cell that has a partner, reveals that cell and then its
 * partner, with a 200 ms pause after each reveal.
 */
package priromex

import app.priromex.board.Cell
import com.norririx.selbevex.priromex.PriroMexViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun PriroMexViewModel.BoardScanCoroutine() {
    val board: Array<Array<Cell>> = _uiState.value.cells
    for (row in board.indices) {
        // The board snapshot is read once, and the column range comes from the first row, so this
        // needs at least one row and rows of equal length.
        for (col in board.first().indices) {
            val partner = findPair(board, row, col) ?: continue
            revealCards(row to col)
            delay(200.milliseconds)
            revealCards(partner)
            delay(200.milliseconds)
        }
    }
}
