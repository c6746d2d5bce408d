/*
 * Adds Lost Order's nested navigation graph under DorleZoFlowStart, with the intro as its start.
 * Each screen destination gets its view model from Hilt and collects `uiStateFlow` as Compose
 * state. Each also starts a LaunchedEffect that drives the shared NavController from the model's
 * navigation output. UI events reach the model through a remembered EventHandler. The game
 * destination also reads results left on its own back stack entry and reacts to lifecycle events.
 * Shared helpers register the pause and statistics destinations.
 */
package app.dorlezo.ui

import app.auth.navigation.ScreenCallbacks
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.dorlezo.flow.DorleZoFlowStart
import app.dorlezo.flow.DorleZoGame as DorleZoGameRoute
import app.dorlezo.flow.TutorialNavigation
import app.dorlezo.flow.collectCommands
import app.dorlezo.flow.collectItemFlow
import app.dorlezo.flow.collectNavigation
import app.dorlezo.flow.collectTutorialEvents
import app.dorlezo.state.DorleZoGame
import app.dorlezo.state.StateContent
import app.compose.screen.NumberTile
import app.selbevex.dispatch.EventHandler
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.game.ui.GameIntroScreen
import app.compose.screens.SwitchFunction1
import util.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import com.norririx.selbevex.R
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel
import com.norririx.selbevex.game.intro.IntroGameViewModel
import app.navgraph.TutorialNavAction
import settings.TutorialScreen

/**
 * Lost Order in the main graph, under its catalogue id: intro, game, tutorial, pause and level
 * statistics.
 */
fun NavGraphBuilder.lostOrderGraph(navController: NavController) {
    // The start destination has to equal the route string of the intro composable below, or the
    // graph has no start to open.
    navigation(startDestination = "intro-lost-order", route = DorleZoFlowStart) {
        composable("intro-lost-order") {
            // Assisted-injection form: Hilt builds the intro view model through the Factory that
            // this creation callback receives.
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = ScreenCallbacks(9) as (IntroGameViewModel.Factory) -> IntroGameViewModel
            )
            val state by model.uiStateFlow.collectAsState()
            // The key is a constant, so collection starts once when the destination enters
            // composition and is cancelled when it leaves; recomposition does not restart it. The
            // same holds for the other effects in this graph.
            LaunchedEffect("navigation") { model.collectNavigation(navController) }
            // remember(model) keeps one handler instance across recompositions and rebuilds it
            // only if the model instance changes.
            GameIntroScreen(state, DorleZoGame.name(), DorleZoGame.iconRes, remember(model) { EventHandler(1, model, 5) })
        }
        // A typed route: the destination's route comes from the @Serializable object's serial
        // name, not from a string.
        composable<DorleZoGameRoute> { entry ->
            val model = hiltViewModel<DorleZoViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.collectCommands(navController) }
            // The pause and statistics pages leave their choice as this entry's "action".
            LaunchedEffect("actions") { model.collectItemFlow(entry, navController) }
            // The one handler is shared by the lifecycle observer below and by the game content,
            // so both send events to the same model.
            val onEvent = remember(model) { EventHandler(1, model, 6) }
            // Leaving the app pauses the game (ON_PAUSE).
            OnLifecycleEvent(remember(onEvent) { SwitchFunction1(onEvent, 19) } as (Lifecycle.Event) -> Unit)
            // StateContent returns a composable function, which is invoked at once with the
            // current composer, so the game content draws inside this destination.
            StateContent(state, onEvent, 0, 0)(currentComposer, 0)
        }
        // TutorialNavigation is an alias of Tutorial, so this destination's route is that type.
        composable<TutorialNavigation> {
            val model = hiltViewModel<DorleZoTutorialViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.collectTutorialEvents(navController) }
            TutorialScreen(state, remember(model) { EventHandler(1, model, 7) })
        }
        // The pause page gets the game's background and a TutorialNavAction bound to the same
        // NavController.
        gamePause("pause-lost-order", DorleZoGame.backgroundRes, navController, TutorialNavAction(14, navController))
        // Pause and statistics use plain string routes, unlike the typed game and tutorial routes
        // above.
        gameStatistic("statistic-lost-order", navController)
    }
}
