package app.motion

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
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import screen.PauseScreen
import com.norririx.selbevex.R
import howtoplay.HowToPlayPage

/**
 * Unlock Code in the main graph, under its catalogue id: intro, game, pause and level statistics.
 */
fun NavGraphBuilder.unlockCodeGraph(navController: NavController) {
    navigation(startDestination = "intro-unlock-code", route = UnlockCodeGameEntry.id) {
        composable("intro-unlock-code") {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(UnlockCodeGameEntry.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { IntroFlowCollector(model, navController)() }
            GameIntroScreen(state, UnlockCodeGameEntry.name(), UnlockCodeGameEntry.iconRes, model::onEvent)
        }
        composable("game-unlock-code") { entry ->
            val model = hiltViewModel<UnlockCodeViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { UnlockCodeStateCollector(model, navController)() }
            LaunchedEffect("actions") { UnlockCodeFlowCollector(entry, model, navController)() }
            PauseOnBackground { model.onEvent(PauseScreen) }
            UnlockCodeScreen(state, model::onEvent)
        }
        composable("tutorial-unlock-code/action={action}") { entry ->
            HowToPlayPage(
                UnlockCodeGameEntry.name(), R.string.unlock_code_how, entry.arguments?.getString("action"),
                onStart = {
                    navController.navigate("game-unlock-code") { popUpTo(entry.destination.id) { inclusive = true } }
                },
                onBack = { navController.popBackStack() },
            )
        }
        gamePause("pause-unlock-code", UnlockCodeGameEntry.backgroundRes, navController) {
            navController.navigate("tutorial-unlock-code/action=continue")
        }
        gameStatistic("statistic-unlock-code", navController)
    }
}
