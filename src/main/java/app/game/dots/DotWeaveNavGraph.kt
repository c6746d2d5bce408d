package app.game.dots

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.routes.SoldeTecGameRoute
import app.routes.SoldeTecIntroRoute
import app.routes.SoldeTecRoute
import app.soldetec.model.PauseClick
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import dotweaveevents.SoldeTecEvent
import dotweavestate.SoldetecEvent
import dotweaveui.SoldeTecComposables
import uistate.BackEvent
import uistate.GameEvent
import uistate.TutorialEvent

/**
 * Dot Weave in the main graph, under SoldeTecRoute (where its catalogue entry navigates): the
 * shared intro, the game and the shared pause page.
 */
fun NavGraphBuilder.dotWeaveGraph(navController: NavController) {
    navigation<SoldeTecRoute>(startDestination = SoldeTecIntroRoute) {
        composable<SoldeTecIntroRoute> {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(SoldeTecGame.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") {
                model.eventFlow.collect { event ->
                    when (event) {
                        BackEvent -> navController.popBackStack()
                        // There is no separate tutorial page, so both start the game.
                        GameEvent, is TutorialEvent -> navController.navigate(SoldeTecGameRoute)
                    }
                }
            }
            GameIntroScreen(state, SoldeTecGame.name(), SoldeTecGame.iconRes, model::onEvent)
        }
        composable<SoldeTecGameRoute> { entry ->
            val model = hiltViewModel<SoldeTecViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") { collectDotWeaveEvents(model, navController) }
            LaunchedEffect("actions") { collectDotWeaveActions(entry, model, navController) }
            PauseOnBackground { model.onEvent(PauseClick) }
            SoldeTecComposables.SoldeTecScreen(state, model::onEvent)
        }
        gamePause("pause-dot-weave", SoldeTecGame.backgroundRes, navController) {}
    }
}

/** Navigation the game asks for: the pause page, or leaving after the last or today's level. */
suspend fun collectDotWeaveEvents(model: SoldeTecViewModel, navController: NavController) {
    model.events.collect { event ->
        when (event) {
            SoldetecEvent.Pause -> navController.navigate("pause-dot-weave")
            SoldetecEvent.LevelFinished, SoldetecEvent.DailyLevelFinished ->
                navController.popBackStack<SoldeTecRoute>(inclusive = true)
            else -> {}
        }
    }
}

/** The pause page's choice, left under "action" on the game's entry; cleared once handled. */
suspend fun collectDotWeaveActions(entry: NavBackStackEntry, model: SoldeTecViewModel, navController: NavController) {
    entry.savedStateHandle.getStateFlow("action", "").collect { action ->
        when (action) {
            "resume" -> model.onEvent(SoldeTecEvent.Resume)
            "restart" -> model.onEvent(SoldeTecEvent.Restart)
            "leave" -> {
                model.onEvent(SoldeTecEvent.Leave)
                navController.popBackStack<SoldeTecRoute>(inclusive = true)
            }
            else -> return@collect
        }
        entry.savedStateHandle["action"] = ""
    }
}
