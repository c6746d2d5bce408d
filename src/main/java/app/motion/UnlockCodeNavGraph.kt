/*
 * Registers a nested graph routed at UnlockCodeGameEntry.id that starts at intro-unlock-code. Each
 * page gets its view model from Hilt and collects its state flow as Compose state. It runs its
 * collectors in LaunchedEffects keyed by constant strings, so each collector starts once per visit
 * and stops when the page leaves composition. The screens receive EventHandler instances
 * remembered per model, numbered 8, 9 and 10.
 */
package app.motion

import app.auth.navigation.ScreenCallbacks
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.collectors.IntroFlowCollector
import app.collectors.UnlockCodeFlowCollector
import app.collectors.UnlockCodeStateCollector
import app.auth2.ComposeUiUtils
import androidx.compose.runtime.currentComposer
import app.compose.screens.SwitchFunction1
import util.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import androidx.compose.runtime.remember
import app.collectors.UnlockCodeTutorialCollector
import app.navgraph.TutorialNavAction
import app.selbevex.dispatch.EventHandler
import com.norririx.selbevex.unlockcode.tutorial.UnlockCodeTutorialViewModel

/**
 * Unlock Code in the main graph, under its catalogue id: intro, game, pause and level statistics.
 */
fun NavGraphBuilder.unlockCodeGraph(navController: NavController) {
    navigation(startDestination = "intro-unlock-code", route = UnlockCodeGameEntry.id) {
        composable("intro-unlock-code") {
            // Only the intro builds its model through Hilt's assisted factory: ScreenCallbacks(12)
            // receives the factory and returns the instance.
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = ScreenCallbacks(12) as (IntroGameViewModel.Factory) -> IntroGameViewModel
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { IntroFlowCollector(model, navController)() }
            ComposeUiUtils.UnlockCodeIntroScreen(state, remember(model) { EventHandler(1, model, 8) }, currentComposer, 0)
        }
        composable("game-unlock-code") { entry ->
            val model = hiltViewModel<UnlockCodeViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { UnlockCodeStateCollector(model, navController)() }
            // The game page runs two collectors side by side, and only the second receives the
            // back stack entry.
            LaunchedEffect("actions") { UnlockCodeFlowCollector(entry, model, navController)() }
            val onEvent = remember(model) { EventHandler(1, model, 9) }
            // Leaving the app pauses the game (ON_PAUSE).
            OnLifecycleEvent(remember(onEvent) { SwitchFunction1(onEvent, 23) } as (Lifecycle.Event) -> Unit)
            UnlockStateContent(state, onEvent, 0)
        }
        composable("tutorial-unlock-code/action={action}") {
            val model = hiltViewModel<UnlockCodeTutorialViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") { UnlockCodeTutorialCollector(model, navController)() }
            UnlockCodeTutorialScreen(state, remember(model) { EventHandler(1, model, 10) })
        }
        // The pause page shows over the game's backgroundRes, with TutorialNavAction(16,
        // navController) as its extra action. Statistics use the shared builder.
        gamePause("pause-unlock-code", UnlockCodeGameEntry.backgroundRes, navController, TutorialNavAction(16, navController))
        gameStatistic("statistic-unlock-code", navController)
    }
}
