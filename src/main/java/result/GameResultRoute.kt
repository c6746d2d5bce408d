package result

import androidx.compose.runtime.remember
import app.flow.dispatch.ViewModelEventAdapter
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.game.ui.GameLevelStatisticScreen
import app.game.ui.PlayChoiceAction
import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel
import levelstatistic.StatisticDetailsAction
import stats.ShowFeedbackDialog
import stats.UiEvent

/**
 * The level result destination of GameScreensKt.addGameDestination: the statistics page of the
 * entry's level. Continue hands "next-level" or "play-again" to the game below and goes back to
 * it; a level of today's training opens today (openToday); the rate-us page and the feedback form
 * open through onAppRate and onOpenFeedback; back leaves (onLeave).
 */
@Composable
fun GameResultRoute(
    entry: NavBackStackEntry,
    navController: NavController,
    onLeave: () -> Unit,
    onOpenFeedback: () -> Unit,
    onAppRate: () -> Unit,
    openToday: () -> Unit,
) {
    val model = hiltViewModel<GameLevelStatisticViewModel>(entry)
    val state by model.uiStateFlow.collectAsState()
    LaunchedEffect("navigation") {
        model.eventFlow.collect { event ->
            when (event) {
                UiEvent.ContinueEvent -> {
                    val game = navController.previousBackStackEntry?.savedStateHandle
                    PlayChoiceAction(
                        { game?.set("action", "next-level"); Unit },
                        { game?.set("action", "play-again"); Unit },
                        model.uiStateFlow.value.canPlayNextLevel,
                    ).invoke()
                    navController.popBackStack()
                }
                UiEvent.ContinueWithHighScoreEvent -> openToday()
                ShowFeedbackDialog -> onAppRate()
                StatisticDetailsAction -> onOpenFeedback()
                else -> {}
            }
        }
    }
    BackHandler(onBack = onLeave)
    val onEvent = remember(model) {
        ViewModelEventAdapter(1, model, GameLevelStatisticViewModel::class.java, "onEvent",
            "onEvent(Lapp/stats/GameLevelStatisticEvent;)V", 0, 8)
    }
    GameLevelStatisticScreen(state, onEvent)
}
