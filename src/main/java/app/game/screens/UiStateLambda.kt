/*
 * Binds a UiState2 and its event adapter into one Composer callback, drawing GameBoard when kind
 * is 0 and ScoreSummary for any other kind, each given the same state and adapter.
 */
package app.game.screens

import app.compose.screen.GameBoard
import app.compose.screen.ScoreSummary
import app.flow.dispatch.ViewModelEventAdapter
import game.grid.UiState2
import androidx.compose.runtime.Composer
import app.compose.runComposable

class UiStateLambda(
    private val uiState: UiState2,
    private val onEvent: ViewModelEventAdapter,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p2: Int,
    ) = runComposable(composer) {
        if (kind == 0) {
            GameBoard(uiState, onEvent)
        } else {
            ScoreSummary(uiState, onEvent)
        }
    }
}
