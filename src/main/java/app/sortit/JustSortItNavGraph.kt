package app.sortit

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.main.Destination
import app.selbevex.dispatch.GameRoute
import app.selbevex.dispatch.IntroFlowCollector
import app.selbevex.dispatch.IntroRoute
import app.selbevex.dispatch.JustSortItRoute
import app.selbevex.dispatch.Tutorial
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.justsortit.game.JustSortItScreen
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.DailyLevelCompleted
import com.norririx.selbevex.justsortit.game.model.DismissEvent
import com.norririx.selbevex.justsortit.game.model.HintEvent
import com.norririx.selbevex.justsortit.game.model.OpenEvent
import com.norririx.selbevex.justsortit.game.model.PluginType
import com.norririx.selbevex.justsortit.game.model.Restart
import com.norririx.selbevex.justsortit.game.model.ShareEvent
import com.norririx.selbevex.justsortit.game.model.ShowFeedback
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialScreen
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel

/** The pause page of Just Sort It. */
const val JUST_SORT_IT_PAUSE = "just-sort-it-pause"

/**
 * Just Sort It in the main graph: intro, game, tutorial and pause. [onNavigate] opens the app's own
 * destinations (rate us, today's progress).
 */
fun NavGraphBuilder.justSortItGraph(navController: NavController, onNavigate: (Destination) -> Unit) {
    navigation<JustSortItRoute>(startDestination = IntroRoute) {
        composable<IntroRoute> {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(SortItGame.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { IntroFlowCollector(model, navController)() }
            GameIntroScreen(state, SortItGame.name(), SortItGame.iconRes, model::onEvent)
        }
        composable<GameRoute> { entry ->
            val model = hiltViewModel<JustSortItViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") {
                model.events.collect { event ->
                    when (event) {
                        ShareEvent -> navController.navigate(JUST_SORT_IT_PAUSE)
                        OpenEvent -> navController.popBackStack<JustSortItRoute>(inclusive = true)
                        ShowFeedback -> onNavigate(Destination.RateApp)
                        DailyLevelCompleted -> onNavigate(Destination.TodayFlow)
                    }
                }
            }
            // The pause page leaves its choice as the entry's "action".
            LaunchedEffect("actions") {
                entry.savedStateHandle.getStateFlow("action", "").collect { action ->
                    when (action) {
                        "resume" -> model.onEvent(HintEvent)
                        "restart" -> model.onEvent(Restart("menu"))
                        "leave" -> model.onEvent(DismissEvent)
                    }
                    if (action.isNotEmpty()) entry.savedStateHandle["action"] = ""
                }
            }
            PauseOnBackground { model.onEvent(PluginType) }
            JustSortItScreen(state, model::onEvent)
        }
        composable<Tutorial> { entry ->
            val action = entry.toRoute<Tutorial>().action
            val model = hiltViewModel<JustSortItTutorialViewModel>()
            val state by model.uiState.collectAsState()
            val close = {
                when (action) {
                    // Before the first game: the game replaces the tutorial.
                    "start" -> navController.navigate(GameRoute) { popUpTo<Tutorial> { inclusive = true } }
                    "continue" -> {
                        navController.previousBackStackEntry?.savedStateHandle?.set("action", "resume")
                        navController.popBackStack()
                    }
                    else -> navController.popBackStack()
                }
                Unit
            }
            LaunchedEffect("navigation") { model.events.collect { close() } }
            JustSortItTutorialScreen(state, action, close)
        }
        gamePause(JUST_SORT_IT_PAUSE, SortItGame.backgroundRes, navController) {
            navController.navigate(Tutorial("continue")) { popUpTo(JUST_SORT_IT_PAUSE) { inclusive = true } }
        }
    }
}
