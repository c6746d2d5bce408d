package app.navgraph

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.puzzle.state.Pause
import androidx.navigation.toRoute
import com.norririx.selbevex.R
import howtoplay.HowToPlayPage
import app.screens.OrbitKingFeature
import app.screens.OrbitKingScreen
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.orbitking.OrbitKingViewModel

/**
 * Orbit King in the main graph: intro, game, pause and level statistics.
 */
fun NavGraphBuilder.orbitKingGraph(navController: NavController) {
    navigation<OrbitKingRoute>(startDestination = OrbitKingIntroRoute) {
        composable<OrbitKingIntroRoute> {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(OrbitKingFeature.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { IntroGameCollector(model, navController).collect() }
            GameIntroScreen(state, OrbitKingFeature.name(), OrbitKingFeature.iconRes, model::onEvent)
        }
        composable<OrbitKingGameRoute> { entry ->
            val model = hiltViewModel<OrbitKingViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { OrbitKingStateCollector(model, navController) }
            LaunchedEffect("actions") { OrbitKingCollector(entry, model, navController).collect() }
            PauseOnBackground { model.onEvent(Pause) }
            OrbitKingScreen(state, model::onEvent)
        }
        composable<Tutorial> { entry ->
            HowToPlayPage(
                OrbitKingFeature.name(), R.string.orbit_king_how, entry.toRoute<Tutorial>().action,
                onStart = {
                    navController.navigate(OrbitKingGameRoute) { popUpTo(entry.destination.id) { inclusive = true } }
                },
                onBack = { navController.popBackStack() },
            )
        }
        gamePause("pause-orbit-king", OrbitKingFeature.backgroundRes, navController) {
            navController.navigate(Tutorial("continue"))
        }
        gameStatistic("statistic-orbit-king", navController)
    }
}
