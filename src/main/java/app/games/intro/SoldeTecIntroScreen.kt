package app.games.intro

import androidx.compose.runtime.Composable
import app.game.dots.SoldeTecGame
import app.game.ui.GameIntroScreen
import uistate.IntroGameEvent
import uistate.UiState

/** Dot Weave's intro page (the shared game intro with the game's title and picture). */
@Composable
fun SoldeTecIntroScreen(state: UiState, onEvent: (IntroGameEvent) -> Unit) {
    GameIntroScreen(state, SoldeTecGame.name(), SoldeTecGame.iconRes, onEvent)
}
