/*
 * Registers Twin Hunt as a nested navigation graph of pages: the intro, the game, the tutorial,
 * and the shared pause and statistics pages. Each page gets its view model from Hilt and turns the
 * view model's UI state flow into Compose state. Each page also launches a coroutine that collects
 * the view model's events and navigates. The game page also collects the choices the pause and
 * statistics pages leave on its back-stack entry, and it feeds lifecycle events into the same
 * onEvent the screen uses.
 */
package app.game.screens

import app.ui.screens2.CalculatorScreens
import app.gameflow.GarbeTixTutorialCollector
import app.garbetix.tutorial.TutorialContent as GarbeTixTutorialScreen
import app.navgraph.TutorialNavAction
import com.norririx.selbevex.garbetix.tutorial.GarbeTixTutorialViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.flow.dispatch.ViewModelEventAdapter
import app.gameflow.GarbeTixCollector
import app.gameflow.GarbeTixEventCollector
import app.game.ui.GameIntroScreen
import app.compose.screens.SwitchFunction1
import util.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import app.ui.ScreenLambda
import androidx.navigation.navArgument

/**
 * Twin Hunt in the main graph, under its catalogue id: intro, game, how to play, pause and level statistics.
 */
fun NavGraphBuilder.twinHuntGraph(navController: NavController) {
    // Navigating to the graph's route opens the intro first. The statistics page's back pops this
    // whole graph, since it pops the parent graph of the current page.
    navigation(startDestination = "intro-twin-hunt", route = GarbeTixGame.id) {
        composable("intro-twin-hunt") {
            // Assisted injection: Hilt passes the view model's factory to the creation callback,
            // which returns the model built from it.
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = ScreenLambda(26) as (IntroGameViewModel.Factory) -> IntroGameViewModel
            )
            val state by model.uiStateFlow.collectAsState()
            // Keyed on a constant, the effect starts once when the page enters composition and is
            // cancelled when it leaves; collect suspends for that whole time.
            LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(10, navController)) }
            // Remembered per model, so the screen gets the same onEvent instance across
            // recompositions and a new one only for a new view model.
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, IntroGameViewModel::class.java, "onEvent",
                    "onEvent(Luistate/IntroGameEvent;)V", 0, 18)
            }
            // The first commit's Twin Hunt intro page.
            CalculatorScreens.showFeatureCard(state, onEvent)
        }
        composable("game-twin-hunt") { entry ->
            val model = hiltViewModel<GarbeTixViewModel>()
            val stateHolder = model.uiStateFlow.collectAsState()
            val state by stateHolder
            // The pause route reads the background of the state the collector is handed.
            LaunchedEffect("navigation") {
                GarbeTixEventCollector(model, navController, stateHolder as MutableState<*>).collectEvents()
            }
            // The pause and statistics pages leave their choice as this entry's "action".
            LaunchedEffect("actions") { GarbeTixCollector(entry, model, navController).collectEvents() }
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, GarbeTixViewModel::class.java, "onEvent",
                    "onEvent(Lgame/grid/GarbeTixEvent;)V", 0, 19)
            }
            // Leaving the app pauses the game (ON_PAUSE).
            OnLifecycleEvent(remember(onEvent) { SwitchFunction1(onEvent, 6) } as (Lifecycle.Event) -> Unit)
            // Builds the screen for the current state and composes it straight into this
            // destination with the current composer.
            UiStateLambda(state, onEvent, 0, 0)(currentComposer, 0)
        }
        // Navigating here must fill in {action} in the path; the argument's options are set on the
        // NavArgumentBuilder by ScreenLambda(25).
        composable("tutorial-twin-hunt/action={action}", arguments = listOf(navArgument("action") { ScreenLambda(25)(this) })) {
            val model = hiltViewModel<GarbeTixTutorialViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { GarbeTixTutorialCollector(model, navController).collectEvents() }
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, GarbeTixTutorialViewModel::class.java, "onEvent",
                    "onEvent(Lapp/board/GarbeTixTutorialEvent;)V", 0, 20)
            }
            GarbeTixTutorialScreen(state, onEvent)
        }
        // The pause page's Resume, Restart and Leave come back as the game entry's action, which
        // the game page's actions effect picks up.
        gamePause("pause-twin-hunt", GarbeTixGame.backgroundRes, navController, TutorialNavAction(10, navController))
        gameStatistic("statistic-twin-hunt", navController)
    }
}
