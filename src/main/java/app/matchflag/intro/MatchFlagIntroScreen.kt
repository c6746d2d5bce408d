package app.matchflag.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.auth2.ComposeUiUtils
import uistate.IntroGameEvent
import uistate.UiState

/** Match the Flag's intro page, the one in ComposeUiUtils, in the form NavRouteContent calls. */
@Composable
fun MatchFlagIntroScreen(state: UiState, onEvent: (IntroGameEvent) -> Unit) {
    ComposeUiUtils.MatchFlagIntroScreen(state, onEvent, currentComposer, 0)
}
