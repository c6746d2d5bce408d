/*
 * Builds Orbit King's nested navigation graph, which opens at the intro. Each screen destination
 * gets its Hilt view model and collects its UI state as Compose state. Each also starts coroutines
 * with constant keys that act on the view model's requests, and hands the screen the view model's
 * onEvent wrapped in a remembered adapter. Pause and statistics come from the shared gamePause and
 * gameStatistic builders, registered under fixed route strings.
 */
package app.navgraph

import app.ui.screens2.CalculatorScreens
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.game.ui.GameIntroScreen
import app.screens.LifecycleEventHandler
import util.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import app.flow.dispatch.ViewModelEventAdapter
import app.grid.tutorialScreen
import com.norririx.selbevex.orbitking.tutorial.OrbitKingTutorialViewModel
import app.screens.OrbitKingFeature
import app.screens.ComposableStateRenderer
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import app.ui.ScreenLambda

/**
 * Orbit King in the main graph: intro, game, pause and level statistics.
 */
fun NavGraphBuilder.orbitKingGraph(navController: NavController) {
    // Navigating to OrbitKingRoute lands on OrbitKingIntroRoute, because it is the start
    // destination of this nested graph.
    navigation<OrbitKingRoute>(startDestination = OrbitKingIntroRoute) {
        composable<OrbitKingIntroRoute> {
            // The intro view model is built through its assisted-injection Factory, and
            // creationCallback is the function that calls that factory.
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = ScreenLambda(8) as (IntroGameViewModel.Factory) -> IntroGameViewModel
            )
            // Reading state through the delegate makes this destination recompose whenever
            // uiStateFlow emits a new value.
            val state by model.uiStateFlow.collectAsState()
            // The key is a constant, so the collector starts once when the destination enters
            // composition and is not restarted by recomposition. It is cancelled when the
            // destination leaves composition.
            LaunchedEffect("navigation") { IntroGameCollector(model, navController).collect() }
            // remember(model) keeps one adapter instance across recompositions, so the screen gets
            // the same callback unless the view model changes.
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, IntroGameViewModel::class.java, "onEvent",
                    "onEvent(Luistate/IntroGameEvent;)V", 0, 4)
            }
            // The first commit's Orbit King intro page.
            CalculatorScreens.TutorialScreen(state, onEvent)
        }
        composable<OrbitKingGameRoute> { entry ->
            val model = hiltViewModel<OrbitKingViewModel>()
            val state by model.uiStateFlow.collectAsState()
            // The two effects have different keys, so they run as separate coroutines side by
            // side, and both stop when the game destination leaves composition.
            LaunchedEffect("navigation") { OrbitKingStateCollector(model, navController) }
            // The collector also gets this destination's back-stack entry, not only the model and
            // the controller.
            LaunchedEffect("actions") { OrbitKingCollector(entry, model, navController).collect() }
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, OrbitKingViewModel::class.java, "onEvent",
                    "onEvent(Lapp/puzzle/state/OrbitKingEvent;)V", 0, 5)
            }
            // Leaving the app pauses the game (ON_PAUSE).
            OnLifecycleEvent(remember(onEvent) { LifecycleEventHandler(onEvent, 0) } as (Lifecycle.Event) -> Unit)
            // The first commit's Orbit King screen (CalculatorScreens.DashboardScreen) through its restart lambda.
            ComposableStateRenderer(state, onEvent, 0, 1)(currentComposer, 0)
        }
        // The tutorial view model exposes its state as tutorialUiState rather than uiStateFlow.
        composable<Tutorial> {
            val model = hiltViewModel<OrbitKingTutorialViewModel>()
            val state by model.tutorialUiState.collectAsState()
            LaunchedEffect("navigation") { OrbitKingTutorialStateCollector(model, navController) }
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, OrbitKingTutorialViewModel::class.java, "onEvent",
                    "onEvent(Lorbitkingtutorial/OrbitKingTutorialEvent;)V", 0, 6)
            }
            // The state is read here during composition, so an emission from tutorialUiState
            // redraws the tutorial.
            tutorialScreen(state, onEvent)
        }
        // The pause destination only opens with the exact string "pause-orbit-king" inside this
        // graph. It gets Orbit King's background resource and a TutorialNavAction bound to this
        // controller.
        gamePause("pause-orbit-king", OrbitKingFeature.backgroundRes, navController, TutorialNavAction(0, navController))
        // Statistics is likewise opened only by the exact route string "statistic-orbit-king".
        gameStatistic("statistic-orbit-king", navController)
    }
}
