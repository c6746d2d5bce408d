/*
 * Wraps part of the game screen as a composable lambda. When invoked, it renders the stored UI
 * state through runComposable: kind 0 draws the full screen via renderUiState, and any other kind
 * draws only ProfileCard, both receiving the event adapter.
 */
package priromex

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.flow.dispatch.ViewModelEventAdapter
import app.priromex.board.UiState2
import app.ui.screens2.CalculatorScreens

class UiStateComposable(
    private val uiState: UiState2,
    private val onEvent: ViewModelEventAdapter,
    private val `$changed`: Int,
    // selects which screen part is recomposed
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) = runComposable(composer) {
        when (kind) {
            0 -> CalculatorScreens.renderUiState(
                uiState = uiState,
                onEvent = onEvent
            )

            else -> CalculatorScreens.ProfileCard(
                uiState,
                onEvent
            )
        }
    }
}
