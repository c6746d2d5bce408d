package lineui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.levels2.PriteTorScreenLambda
import app.selbevex.dispatch.EventHandler
import levelui.LevelState

object SeamlessLineComposables {

    /**
     * The Seamless Line game, drawn by the first-commit lambda PriteTorScreenLambda
     * (components.UiComponents.ScreenContent): pause button, level and score, and the figure to
     * trace in one stroke.
     */
    @Composable
    fun PriteTorScreen(state: LevelState, onEvent: EventHandler) {
        PriteTorScreenLambda(state, onEvent, 0, 0)(currentComposer, 0)
    }
}
