package app.levels2

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.pritetor.PriteTorViewModel
import com.norririx.selbevex.pritetor.levels.Levels
import levelui.ExitLevel
import levelui.NavigateHome
import levelui.PauseLevel
import levelui.RestartLevel
import levelui.ResumeLevel
import levelui.ShowPauseMenu
import lineui.SeamlessLineComposables
import ui.UiEffect
import uistate.BackEvent
import uistate.GameEvent
import uistate.TutorialEvent

/**
 * Seamless Line in the main graph, under its catalogue id: the shared intro, the game and the
 * shared pause page.
 */
fun NavGraphBuilder.seamlessLineGraph(navController: NavController) {
    navigation(startDestination = "intro-seamless", route = SeamlessLevel.id) {
        composable("intro-seamless") {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(SeamlessLevel.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") {
                model.eventFlow.collect { event ->
                    when (event) {
                        BackEvent -> navController.popBackStack()
                        // The game starts at the level after the last completed one; there is no
                        // separate tutorial page, so both start the game.
                        GameEvent, is TutorialEvent -> navController.navigate(
                            "game-seamless?level=${model.uiStateFlow.value.currentLevel.coerceIn(0, Levels.LEVEL_COUNT - 1)}"
                        )
                    }
                }
            }
            GameIntroScreen(state, SeamlessLevel.name(), SeamlessLevel.iconRes, model::onEvent)
        }
        composable(
            "game-seamless?level={level}",
            arguments = listOf(navArgument("level") { type = NavType.IntType; defaultValue = 0 }),
        ) { entry ->
            val model = hiltViewModel<PriteTorViewModel>()
            val state by model.state.collectAsState()
            LaunchedEffect("navigation") { collectSeamlessEvents(model, navController) }
            LaunchedEffect("actions") { collectSeamlessActions(entry, model, navController) }
            PauseOnBackground { model.onEvent(PauseLevel) }
            SeamlessLineComposables.PriteTorScreen(state, model::onEvent)
        }
        gamePause("seamless-line-pause", SeamlessLevel.backgroundRes, navController) {}
    }
}

/** Navigation the game's view model asks for: the pause page, or leaving the game. */
suspend fun collectSeamlessEvents(model: PriteTorViewModel, navController: NavController) {
    model.events.collect { event ->
        when (event) {
            ShowPauseMenu -> navController.navigate("seamless-line-pause")
            NavigateHome, UiEffect.ProgramLevelCompleted, UiEffect.AllLevelsCompleted ->
                navController.popBackStack(SeamlessLevel.id, true)
            else -> {}
        }
    }
}

/** The pause page's choice, left under "action" on the game's entry; cleared once handled. */
suspend fun collectSeamlessActions(entry: NavBackStackEntry, model: PriteTorViewModel, navController: NavController) {
    entry.savedStateHandle.getStateFlow("action", "").collect { action ->
        when (action) {
            "resume" -> model.onEvent(ResumeLevel)
            "restart" -> model.onEvent(RestartLevel)
            "leave" -> model.onEvent(ExitLevel)
            else -> return@collect
        }
        entry.savedStateHandle["action"] = ""
    }
}
