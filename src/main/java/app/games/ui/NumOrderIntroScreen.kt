package app.games.ui

import androidx.compose.runtime.Composable
import app.game.ui.GameIntroScreen
import app.numorder.NumOrderGameEntry
import uistate.IntroGameEvent
import uistate.UiState

/** Num Order's intro page (the shared game intro with the game's title and picture). */
@Composable
fun NumOrderIntroScreen(state: UiState, onEvent: (IntroGameEvent) -> Unit) {
    GameIntroScreen(state, NumOrderGameEntry.name(), NumOrderGameEntry.iconRes, onEvent)
}
