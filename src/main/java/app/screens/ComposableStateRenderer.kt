/*
 * Draws CalculatorScreens content for the given UI state and event adapter inside runComposable:
 * kind 0 draws the server info card, and any other kind draws the dashboard screen.
 */
package app.screens

import androidx.compose.runtime.Composer
import app.flow.dispatch.ViewModelEventAdapter
import app.compose.runComposable
import app.puzzle.state.OrbitKingUiState as UiState2
import app.ui.screens2.CalculatorScreens
import kotlin.jvm.functions.Function2

class ComposableStateRenderer(val uiState: UiState2, val onEvent: ViewModelEventAdapter, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, version: Int) = runComposable(composer) {
        when (kind) {
            0 -> CalculatorScreens.ServerInfoCard(uiState, onEvent)
            else -> CalculatorScreens.DashboardScreen(uiState, onEvent)
        }
    }
}
