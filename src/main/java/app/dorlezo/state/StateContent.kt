package app.dorlezo.state

import app.game.model.UiState2
import app.selbevex.dispatch.EventHandler
import app.compose.screen.GameScreen
import app.compose.screen.ScoreSummary
import androidx.compose.runtime.Composer
import app.compose.runComposable

internal class StateContent(
    private val uiState: UiState2,
    private val onEvent: EventHandler,
    private val `$changed`: Int,
    private val index : Int
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        val `$composer` = p1
        // Bit 0 of the changed flags forces the child to recompose. The incoming p2 is ignored in
        // favour of the captured flags.
        // Only index 0 shows the game screen; every other index shows the score summary.
        runComposable(`$composer`) {
            when (index) {
                0 -> GameScreen(uiState, onEvent)
                else -> ScoreSummary(uiState, onEvent)
            }
        }
    }
}
