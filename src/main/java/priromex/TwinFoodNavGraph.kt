/*
 * Registers the Twin Food destinations in a nested navigation graph. Each destination gets its
 * view model from Hilt, collects its UI state as Compose state and sends the view model's one-off
 * events to navController from a LaunchedEffect. User input goes back to the view model through an
 * adapter that is remembered per model. The game destination also watches its own back-stack
 * entry's "action" key, which the pause and statistics pages write. It hands each value to
 * EventRouter and then clears the key.
 */
package priromex

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.flow.dispatch.ViewModelEventAdapter
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.flow.dispatch.EventRouter
import app.game.ui.GameIntroScreen
import app.compose.screens.SwitchFunction1
import util.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.priromex.PriroMexViewModel
import app.ui.ScreenLambda
import uistate.IntroGameEvent
import app.navgraph.TutorialNavAction
import app.tutorial.TutorialContent
import com.norririx.selbevex.priromex.tutorial.PriroMexTutorialViewModel

/**
 * Twin Food in the main graph, under its catalogue id: intro, game, tutorial, pause and level
 * statistics.
 */
fun NavGraphBuilder.twinFoodGraph(navController: NavController) {
    // Navigating to PriroMexEntry.id opens the intro first, because the intro is this nested
    // graph's startDestination.
    navigation(startDestination = "intro-twin-food", route = PriroMexEntry.id) {
        composable("intro-twin-food") {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = ScreenLambda(19) as (IntroGameViewModel.Factory) -> IntroGameViewModel
            )
            val state by model.uiStateFlow.collectAsState()
            // The constant key starts this collection once while the destination is in composition
            // and keeps it running across recompositions. It is cancelled when the destination
            // leaves composition.
            LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(4, navController)) }
            // remember(model) keeps one adapter per model, so recompositions hand the screen the
            // same callback instead of a new one each time.
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, IntroGameViewModel::class.java, "onEvent",
                    "onEvent(Luistate/IntroGameEvent;)V", 0, 10)
            }
            GameIntroScreen(state, PriroMexEntry.name(), PriroMexEntry.iconRes, onEvent as (IntroGameEvent) -> Unit)
        }
        composable("game-twin-food") { entry ->
            val model = hiltViewModel<PriroMexViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(5, navController)) }
            // This second effect has its own key and runs alongside the navigation collector. Both
            // coroutines end with the destination.
            LaunchedEffect("actions") {
                // The pause and statistics pages leave their choice as this entry's "action".
                val router = EventRouter(3, model, navController)
                // getStateFlow starts with the stored value, or an empty string if none is stored.
                // That empty value is also passed to router.emit.
                entry.savedStateHandle.getStateFlow("action", "").collect { action ->
                    router.emit(action)
                    // StateFlow does not emit a value equal to its current one. Resetting the key
                    // after each action lets the same action, such as a second pause, arrive
                    // again, and stops a later collection from replaying it.
                    if (action.isNotEmpty()) entry.savedStateHandle["action"] = ""
                }
            }
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, PriroMexViewModel::class.java, "handleEvent",
                    "handleEvent(Lapp/priromex/board/PriroMexEvent;)V", 0, 11)
            }
            // Leaving the app pauses the game (ON_PAUSE).
            OnLifecycleEvent(remember(onEvent) { SwitchFunction1(onEvent, 11) } as (Lifecycle.Event) -> Unit)
            UiStateComposable(state, onEvent, 0, 0)(currentComposer, 0)
        }
        // The action path argument is part of the route, so navigating here must fill it in.
        composable("tutorial-twin-food/action={action}") {
            val model = hiltViewModel<PriroMexTutorialViewModel>()
            val state by model.uiStateFlow.collectAsState()
            // Its button leaves as the tutorial was opened (intro, new game or the paused game).
            LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(6, navController)) }
            val onEvent = remember(model) {
                ViewModelEventAdapter(1, model, PriroMexTutorialViewModel::class.java, "onEvent",
                    "onEvent(Ltwinfoodtutorial/PriroMexTutorialEvent;)V", 0, 12)
            }
            TutorialContent(state, onEvent, currentComposer, 0)
        }
        // Pause and statistics come from shared builders, registered under this game's own route
        // names.
        gamePause("pause-twin-food", PriroMexEntry.backgroundRes, navController, TutorialNavAction(6, navController))
        gameStatistic("statistic-twin-food", navController)
    }
}
