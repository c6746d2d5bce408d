/*
 * Registers the Just Sort It nested graph under JustSortItRoute, starting at IntroRoute, with
 * intro, game, tutorial, statistics and pause destinations. The intro and tutorial screens each
 * get a view model from Hilt, collect its state for the screen, and start a LaunchedEffect that
 * runs a flow collector against navController. The game destination hands navController and
 * onNavigate to NavGraphComposable. Each effect has the constant key "navigation", so it starts
 * once when its destination enters composition and is not restarted when the state changes.
 */
package app.sortit

import app.auth.navigation.ScreenCallbacks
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
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.main.Destination
import app.selbevex.dispatch.GameRoute
import app.selbevex.dispatch.IntroFlowCollector
import app.selbevex.dispatch.IntroRoute
import app.selbevex.dispatch.JustSortItRoute
import app.selbevex.dispatch.Tutorial
import app.selbevex.dispatch.TutorialFlowCollector
import app.selbevex.dispatch.EventHandler
import app.navgraph.TutorialNavAction
import androidx.compose.runtime.remember
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialScreen
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel
import androidx.compose.runtime.currentComposer
import navigation.NavGraphComposable

/** The pause page of Just Sort It. */
const val JUST_SORT_IT_PAUSE = "just-sort-it-pause"

/**
 * Just Sort It in the main graph: intro, game, tutorial and pause. [onNavigate] opens the app's own
 * destinations (rate us, today's progress).
 */
fun NavGraphBuilder.justSortItGraph(navController: NavController, onNavigate: (Destination) -> Unit) {
    navigation<JustSortItRoute>(startDestination = IntroRoute) {
        composable<IntroRoute> {
            // The intro view model is built through its assisted factory, and the creation
            // callback is cast to the factory-to-model function that Hilt expects.
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = ScreenCallbacks(2) as (IntroGameViewModel.Factory) -> IntroGameViewModel
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { IntroFlowCollector(model, navController)() }
            GameIntroScreen(state, SortItGame.name(), SortItGame.iconRes, model::onEvent)
        }
        // The game screen is composed by calling NavGraphComposable directly with this scope, the
        // entry, the current composer and changed flags of 0.
        composable<GameRoute> { entry -> NavGraphComposable(11, navController, onNavigate)(this, entry, currentComposer, 0) }
        composable<Tutorial> {
            val model = hiltViewModel<JustSortItTutorialViewModel>()
            val state by model.uiState.collectAsState()
            // The tutorial's end: a new game, back to the paused game, or out (NavigationEffectHandler 13).
            LaunchedEffect("navigation") { TutorialFlowCollector(model, navController)() }
            JustSortItTutorialScreen(state, remember(model) { EventHandler(1, model, 0) })
        }
        gameStatistic("statistic-just-sort-it", navController)
        // The pause page gets the game's background and a TutorialNavAction built on
        // navController.
        gamePause(JUST_SORT_IT_PAUSE, SortItGame.backgroundRes, navController, TutorialNavAction(12, navController))
    }
}
