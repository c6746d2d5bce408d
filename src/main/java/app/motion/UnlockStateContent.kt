/*
 * Picks the content for a UI state: kind 0 draws the result screen and any other kind draws the
 * score summary, both receiving onEvent.
 */
package app.motion

import androidx.compose.runtime.Composable
import app.selbevex.dispatch.EventHandler
import screen.UiState
import app.unlockcode.drawResultScreen
import app.unlockcode.drawScoreSummary

@Composable
fun UnlockStateContent(
    uiState: UiState,
    onEvent: EventHandler,
    kind: Int,
) {
    if (kind == 0) drawResultScreen(uiState, onEvent) else drawScoreSummary(uiState, onEvent)
}
