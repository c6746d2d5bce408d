package app.matchflag.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.games2.UiStateLambda
import app.stats2.UiState2
import flagstate.UiEvent

/**
 * The Match the Flag game screen: the first-commit board (Builders.renderUiState) through its
 * lambda app/games2/UiStateLambda; onEvent is the view model's onEvent.
 */
@Composable
fun MatchFlagScreen(uiState: UiState2, onEvent: (UiEvent) -> Unit) {
    val handler = remember(onEvent) { { event: Any? -> onEvent(event as UiEvent) } }
    UiStateLambda(0, uiState, handler)()
}
