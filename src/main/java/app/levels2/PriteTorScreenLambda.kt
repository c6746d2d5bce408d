/*
 * Composable lambda object that renders the level screen for the given state and event handler
 * inside runComposable.
 */
package app.levels2

import androidx.compose.runtime.Composer
import app.compose.runComposable

import components.UiComponents

import app.selbevex.dispatch.EventHandler

import levelui.LevelState as UiState

class PriteTorScreenLambda(
    private val uiState: UiState,
    private val onEvent: EventHandler,
    private val changedFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // Variants 0 and 1 both render ScreenContent; every other value, negatives included,
        // renders ScreenPanel.
        when (variant) {
            0 -> UiComponents.ScreenContent(uiState, onEvent)
            1 -> UiComponents.ScreenContent(uiState, onEvent)
            else -> UiComponents.ScreenPanel(uiState, onEvent)
        }
    }
}
