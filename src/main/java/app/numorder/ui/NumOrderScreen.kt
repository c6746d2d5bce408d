package app.numorder.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.game.state.GameEvent
import app.game.state.UiState
import app.numorder.ScreenContentLambda

/**
 * The Num Order game (the name the first commit's NavRouteContent calls): its screen is drawn by
 * the first-commit lambda ScreenContentLambda (CalculatorScreens.HomeScreen, with UserCard and
 * NumberDisplay); onEvent is the view model's event handler.
 */
@Composable
fun NumOrderScreen(uiState: UiState, onEvent: (GameEvent) -> Unit) {
    val handler = remember(onEvent) { { event: Any? -> onEvent(event as GameEvent) } }
    ScreenContentLambda(uiState, handler, 0, 0)(currentComposer, 0)
}
