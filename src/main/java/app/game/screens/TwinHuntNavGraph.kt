package app.game.screens

import com.norririx.selbevex.R
import howtoplay.HowToPlayPage
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.flow.dispatch.EventRouter
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import game.grid.SimpleEvent

/**
 * Twin Hunt in the main graph, under its catalogue id: intro, game, how to play, pause and level statistics.
 */
fun NavGraphBuilder.twinHuntGraph(navController: NavController) {
    navigation(startDestination = "intro-twin-hunt", route = GarbeTixGame.id) {
        composable("intro-twin-hunt") {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(GarbeTixGame.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(10, navController)) }
            GameIntroScreen(state, GarbeTixGame.name(), GarbeTixGame.iconRes, model::onEvent)
        }
        composable("game-twin-hunt") { entry ->
            val model = hiltViewModel<GarbeTixViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(30, navController)) }
            LaunchedEffect("actions") {
                // The pause and statistics pages leave their choice as this entry's "action".
                val router = EventRouter(9, model, navController)
                entry.savedStateHandle.getStateFlow("action", "").collect { action ->
                    router.emit(action)
                    if (action.isNotEmpty()) entry.savedStateHandle["action"] = ""
                }
            }
            PauseOnBackground { model.onEvent(SimpleEvent) }
            TwinHuntScreen(state, model::onEvent)
        }
        composable("tutorial-twin-hunt/action={action}") { entry ->
            HowToPlayPage(
                GarbeTixGame.name(), R.string.twin_hunt_how, entry.arguments?.getString("action"),
                onStart = {
                    navController.navigate("game-twin-hunt") { popUpTo(entry.destination.id) { inclusive = true } }
                },
                onBack = { navController.popBackStack() },
            )
        }
        gamePause("pause-twin-hunt", GarbeTixGame.backgroundRes, navController) {
            navController.navigate("tutorial-twin-hunt/action=continue")
        }
        gameStatistic("statistic-twin-hunt", navController)
    }
}
