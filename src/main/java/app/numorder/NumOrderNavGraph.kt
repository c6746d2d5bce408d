package app.numorder

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.game.flow.collectIntroFlow
import app.game.flow.collectNumOrderFlow
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.numorder.ui.NumOrderScreen
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.numorder.NumOrderViewModel
import numorderstate.Pause
import com.norririx.selbevex.R
import howtoplay.HowToPlayPage

/**
 * Num Order in the main graph, under its catalogue id: intro, game, pause and level statistics.
 */
fun NavGraphBuilder.numOrderGraph(navController: NavController) {
    navigation(startDestination = "intro-num-order", route = NumOrderGameEntry.id) {
        composable("intro-num-order") {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(NumOrderGameEntry.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { collectIntroFlow(model, navController) }
            GameIntroScreen(state, NumOrderGameEntry.name(), NumOrderGameEntry.iconRes, model::onEvent)
        }
        composable("game-num-order") { entry ->
            val model = hiltViewModel<NumOrderViewModel>()
            val state by model.state.collectAsState()
            LaunchedEffect("navigation") { collectNumOrderFlow(model, navController) }
            LaunchedEffect("actions") { collectNumOrderFlow(entry, model, navController) }
            PauseOnBackground { model.handleEvent(Pause) }
            NumOrderScreen(state, model::handleEvent)
        }
        composable("tutorial-num-order/action={action}") { entry ->
            HowToPlayPage(
                NumOrderGameEntry.name(), R.string.num_order_how, entry.arguments?.getString("action"),
                onStart = {
                    navController.navigate("game-num-order") { popUpTo(entry.destination.id) { inclusive = true } }
                },
                onBack = { navController.popBackStack() },
            )
        }
        gamePause("pause-num-order", NumOrderGameEntry.backgroundRes, navController) {
            navController.navigate("tutorial-num-order/action=continue")
        }
        gameStatistic("statistic-num-order", navController)
    }
}
