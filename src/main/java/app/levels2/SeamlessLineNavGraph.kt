package app.levels2

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.compose.runtime.remember
import app.compose.screens.SwitchFunction1
import app.navgraph.TutorialNavAction
import app.pritetor.flow.priteTorIntroCollector
import app.pritetor.flow.priteTorTutorialCollector
import app.selbevex.dispatch.EventHandler
import com.norririx.selbevex.pritetor.intro.PriteTorIntroViewModel
import com.norririx.selbevex.pritetor.tutorial.PriteTorTutorialViewModel
import util.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import androidx.compose.runtime.currentComposer
import app.main.TransitionHandler
import navigation.NavGraphComposable

/**
 * Seamless Line in the main graph, under its catalogue id: the shared intro, the game and the
 * shared pause page.
 */
fun NavGraphBuilder.seamlessLineGraph(navController: NavController, onNavigate: TransitionHandler) {
    navigation(startDestination = "intro-seamless-line", route = SeamlessLevel.id) {
        composable("intro-seamless-line") {
            val model = hiltViewModel<PriteTorIntroViewModel>()
            val state by model.state.collectAsState()
            // Back, the game at its level, or the tutorial (NavigationEffectHandler feature 14).
            LaunchedEffect("navigation") { priteTorIntroCollector(model, navController) }
            // The intro's level and score are read again each time it shows.
            OnLifecycleEvent(remember(model) { SwitchFunction1(model, 20) } as (Lifecycle.Event) -> Unit)
            SeamlessIntroScreen(state, remember(model) { EventHandler(1, model, 2) })
        }
        composable("tutorial-seamless-line/action={action}") {
            val model = hiltViewModel<PriteTorTutorialViewModel>()
            val state by model.uiStateFlow.collectAsState()
            // A new game, back to the paused game, or out (NavigationEffectHandler feature 15).
            LaunchedEffect("navigation") { priteTorTutorialCollector(model, navController) }
            SeamlessTutorialScreen(state, remember(model) { EventHandler(1, model, 4) })
        }
        composable(
            "game-seamless-line?level={level}",
            arguments = listOf(navArgument("level") { type = NavType.IntType; defaultValue = 0 }),
        ) { entry -> NavGraphComposable(15, navController, onNavigate)(this, entry, currentComposer, 0) }
        // The route the first-commit navigation (EventRouter kind 13) opens; its How to play opens
        // the tutorial over the running game.
        gamePause("pause-seamless-line", SeamlessLevel.backgroundRes, navController, TutorialNavAction(13, navController))
        gameStatistic("statistic-seamless-line", navController)
    }
}
