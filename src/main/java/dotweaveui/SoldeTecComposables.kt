/*
 * Draws the Dot Weave game by copying the view model's SoldeTecState into the SoldetecUiState that
 * ComposeUiUtils.GameScreen reads, and passes the screen's events back through onEvent unchanged.
 */
package dotweaveui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.auth2.ComposeUiUtils
import app.cells.CellUi
import app.soldetec.model.SoldetecUiState
import app.soldetec.model.PlaygroundEvent
import dotweavestate.SoldeTecState

object SoldeTecComposables {

    /**
     * The Dot Weave game: the first-commit screen (ComposeUiUtils.GameScreen: header, status, board
     * with PathDrawLambda and GridCellRenderer) drawn from the view model's state.
     */
    @Composable
    fun SoldeTecScreen(state: SoldeTecState, onEvent: (PlaygroundEvent) -> Unit) {
        // Fields are renamed, not recomputed: levelElapsedMillis becomes scoreUpdate,
        // completedLines becomes moves, dotsSetCount becomes maxMoves and isLastLevel becomes
        // isWon. The grid's rows of colours become arrays of CellUi, so a 5 by 5 grid gives five
        // arrays of five cells.
        val uiState = SoldetecUiState(
            level = state.levelIndex,
            levelCount = state.levelCount,
            score = state.score,
            scoreUpdate = state.levelElapsedMillis,
            moves = state.completedLines,
            maxMoves = state.dotsSetCount,
            cells = state.grid.map { row -> row.map { CellUi(it) }.toTypedArray() }.toTypedArray(),
            pairs = state.linesByColor,
            isWon = state.isLastLevel,
            levelStatus = state.gameStatus,
            playgroundState = state.playgroundState,
        )
        ComposeUiUtils.GameScreen(uiState, onEvent, currentComposer, 0)
    }
}
