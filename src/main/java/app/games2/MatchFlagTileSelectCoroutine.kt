/*
 * Handles a tap on a board card at a (row, column) position. Flag cards and name cards follow the
 * same path. Tapping a card that is already ACTIVE goes to onCellClicked. Otherwise the card
 * becomes ACTIVE and is stored as firstSelectedCell for a flag or secondSelectedCell for a name,
 * and other visible cards of that kind turn INACTIVE. If the other kind already holds a selection,
 * hasSameFlagAndCountry decides between onMatch and onMismatch; otherwise the board is published
 * and the next tap is awaited.
 */
package app.games2

import app.stats2.CardState
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import kotlinx.coroutines.flow.update

suspend fun MatchFlagTileSelectCoroutine(position: Pair<*, *>, viewModel: MatchFlagViewModel): Unit = with(viewModel) {
    // Both elements must be Int, or the cast throws.
    val tilePosition = position.first as Int to position.second as Int

    if (_uiState.value.cells[tilePosition.first][tilePosition.second].isFlag) {

        // copyOf copies each row array but not the Cell objects. The tapped cell is swapped for a
        // copy, but the INACTIVE loop below changes the shared Cell objects in place.
        val cells = _uiState.value.cells.map { it.copyOf() }.toTypedArray()

        var tile = cells[tilePosition.first][tilePosition.second]

        if (tile.state == CardState.ACTIVE) {
            onCellClicked(cells, tilePosition.first, tilePosition.second)
        } else {

            tile = tile.copy(state = CardState.ACTIVE)
            firstSelectedCell = tile
            cells[tilePosition.first][tilePosition.second] = tile

            val finalAllTiles = cells

            for (cellRow in finalAllTiles) {
                for (cell in cellRow) {
                    if (cell.isFlag && cell != firstSelectedCell) {
                        // DISAPPEARED padding is skipped so it stays hidden.
                        if (cell.state != CardState.DISAPPEARED) {
                            cell.state = CardState.INACTIVE
                        }
                    }
                }
            }

            // With no name card chosen yet, only the updated board is published.
            if (secondSelectedCell == null) {
                _uiState.update { currentState ->
                    currentState.copy(
                        cells = finalAllTiles
                    )
                }
            } else {
                // The !! cannot fail here, because firstSelectedCell was set a few lines above.
                if (firstSelectedCell!!.hasSameFlagAndCountry(secondSelectedCell)) {
                    onMatch(finalAllTiles)
                } else {
                    onMismatch(finalAllTiles)
                }
            }
        }


    } else {

        // This branch mirrors the flag branch for name cards, using secondSelectedCell instead.
        val cells = _uiState.value.cells.map { it.copyOf() }.toTypedArray()

        var tile = cells[tilePosition.first][tilePosition.second]

        if (tile.state == CardState.ACTIVE) {
            onCellClicked(cells, tilePosition.first, tilePosition.second)
        } else {

            tile = tile.copy(state = CardState.ACTIVE)
            secondSelectedCell = tile
            cells[tilePosition.first][tilePosition.second] = tile

            val finalAllTiles = cells

            for (cellRow in finalAllTiles) {
                for (cell in cellRow) {
                    if (!cell.isFlag && cell != secondSelectedCell) {
                        if (cell.state != CardState.DISAPPEARED) {
                            cell.state = CardState.INACTIVE
                        }
                    }
                }
            }

            if (firstSelectedCell != null) {
                // The check always runs on the flag as receiver, whichever card was tapped last.
                if (firstSelectedCell!!.hasSameFlagAndCountry(secondSelectedCell)) {
                    onMatch(finalAllTiles)
                } else {
                    onMismatch(finalAllTiles)
                }
            } else {
                _uiState.update { currentState ->
                    currentState.copy(
                        cells = finalAllTiles
                    )
                }
            }
        }
    }
}
