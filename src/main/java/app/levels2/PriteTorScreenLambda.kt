package app.levels2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import components.UiComponents

import app.selbevex.dispatch.EventHandler

import ui.UiState

class PriteTorScreenLambda(
    private val uiState: UiState,
    private val onEvent: EventHandler,
    private val changedFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Variants 0 and 1 both render ScreenContent, and any other value renders ScreenPanel.
            // Bit 1 is always set on the forwarded changed flags.
            0 -> UiComponents.ScreenContent(uiState, onEvent, composer, updateChangedFlags(changedFlags or 1))
            1 -> UiComponents.ScreenContent(uiState, onEvent, composer, updateChangedFlags(changedFlags or 1))
            else -> UiComponents.ScreenPanel(uiState, onEvent, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
