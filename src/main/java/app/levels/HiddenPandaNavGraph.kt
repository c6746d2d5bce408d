/*
 * Registers a nested navigation graph whose route is CaldeNorGameEntry.id and whose first page is
 * intro-panda. Each composable destination follows the same pattern: it gets its view model
 * through Hilt and collects the model's state flow as Compose state. It starts a collector in a
 * LaunchedEffect that turns the model's output into moves on navController, and it hands the
 * screen a callback remembered per model. The pause and statistic pages come from the shared
 * gamePause and gameStatistic builders.
 */
package app.levels

import app.navgraph.TutorialNavAction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.caldenor.state.ExitEvent
import app.game.ui.GameIntroScreen
import androidx.compose.runtime.remember
import app.caldenor.state.CaldeNorEvent
import ui.state.CaldeNorTutorialEvent
import app.flow.dispatch.ViewModelEventAdapter
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.navigation.collectors.CaldeNorEventCollector
import app.navigation.collectors.CaldeNorStateCollector
import app.navigation.collectors.CaldeNorTutorialCollector
import app.navigation.collectors.IntroStateCollector
import app.tutorial2.TutorialScreens
import androidx.compose.runtime.currentComposer
import app.util2.AppUtils
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import com.norririx.selbevex.caldenor.tutorial.CaldeNorTutorialViewModel
import com.norririx.selbevex.game.intro.IntroGameViewModel
import app.ui.ScreenLambda
import uistate.IntroGameEvent
import androidx.navigation.navArgument

/**
 * Hidden Pandas in the main graph, under its catalogue id: intro, game, tutorial, pause and level
 * statistics.
 */
fun NavGraphBuilder.hiddenPandaGraph(navController: NavController) {
    navigation(startDestination = "intro-panda", route = CaldeNorGameEntry.id) {
        composable("intro-panda") {
            // The intro's view model uses Hilt assisted creation: the factory is passed to the
            // ScreenLambda(23) callback, which returns the instance. The other pages here use the
            // plain hiltViewModel call.
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = ScreenLambda(23) as (IntroGameViewModel.Factory) -> IntroGameViewModel
            )
            val state by model.uiStateFlow.collectAsState()
            // The effect key is a constant string, so the collector starts once when the
            // destination enters composition. It is cancelled when the destination leaves, and
            // recomposition does not restart it.
            LaunchedEffect("navigation") { IntroStateCollector(model, navController).collect() }
            // Keyed on the model, the adapter is built once per view model instance, so the screen
            // receives the same callback object across recompositions.
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, IntroGameViewModel::class.java, "onEvent",
                    "onEvent(Luistate/IntroGameEvent;)V", 0, 14)
            }
            GameIntroScreen(state, CaldeNorGameEntry.name(), CaldeNorGameEntry.iconRes, onEvent as (IntroGameEvent) -> Unit)
        }
        composable("game-panda") { entry ->
            val model = hiltViewModel<CaldeNorViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") { CaldeNorEventCollector(model, navController).collect() }
            // A second effect with its own key runs beside the navigation one. It is the only
            // collector in this graph that is given the back stack entry.
            LaunchedEffect("actions") { CaldeNorStateCollector(entry, model, navController).collect() }
            // The screen pauses the game itself when the app goes to the background (ExitEvent on
            // ON_PAUSE, SwitchFunction1 variant 7 over this adapter).
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, CaldeNorViewModel::class.java, "handleEvent",
                    "handleEvent(Lapp/caldenor/state/CaldeNorEvent;)V", 0, 15)
            }
            AppUtils.MainScreen(state, onEvent as (CaldeNorEvent) -> Unit, currentComposer, 0)
        }
        // The route carries an action path argument, whose navArgument builder is configured by
        // ScreenLambda(22).
        composable("tutorial-panda/action={action}", arguments = listOf(navArgument("action") { ScreenLambda(22)(this) })) {
            val model = hiltViewModel<CaldeNorTutorialViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") { CaldeNorTutorialCollector(model, navController).collect() }
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, CaldeNorTutorialViewModel::class.java, "onEvent",
                    "onEvent(Lui/state/CaldeNorTutorialEvent;)V", 0, 16)
            }
            TutorialScreens.TutorialScreen(state, onEvent as (CaldeNorTutorialEvent) -> Unit)
        }
        // The pause page is drawn over the game's backgroundRes, with TutorialNavAction(8,
        // navController) handed in as its extra action.
        gamePause("hidden-panda-pause", CaldeNorGameEntry.backgroundRes, navController, TutorialNavAction(8, navController))
        gameStatistic("hidden-panda-statistic", navController)
    }
}
