/*
 * Handles a tap at `(x, y)`, which only reacts to `BASIC` tiles. A tile with no partner goes to
 * the failed-turn handler; otherwise both tiles go to the correct-pair handler.
 */
package priromex

import app.priromex.board.TileType
import com.norririx.selbevex.priromex.PriroMexViewModel
import logging.LoggerHolder

suspend fun PriroMexViewModel.TileTapCoroutine(pair: Pair<Int, Int>) {
    try {
        val (x, y) = pair

        val board = uiState.value.cells
        val selected = board[x][y]

        if (selected.state != TileType.BASIC) return

        val partner = PriroMexViewModel.findPartner(board, x, y)
        if (partner == null) {
            PriroMexViewModel.handleFailedTurn(this, selected, board)
            return
        }
        val partnerTile = board[partner.first][partner.second]
        PriroMexViewModel.handleCorrectPair(this, partnerTile, selected, board)
    } catch (e: Exception) {
        // Any exception, including an out-of-range index, is logged by its message (or an empty
        // string if it has none), and the tap is dropped.
        LoggerHolder.logger.log(e.message ?: "")
    }
}
