package app.levels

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
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.navigation.collectors.CaldeNorEventCollector
import app.navigation.collectors.CaldeNorStateCollector
import app.navigation.collectors.CaldeNorTutorialCollector
import app.navigation.collectors.IntroStateCollector
import app.tutorial2.TutorialScreens
import app.ui.screens.MainScreen
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import com.norririx.selbevex.caldenor.tutorial.CaldeNorTutorialViewModel
import com.norririx.selbevex.game.intro.IntroGameViewModel

/**
 * Hidden Pandas in the main graph, under its catalogue id: intro, game, tutorial, pause and level
 * statistics.
 */
fun NavGraphBuilder.hiddenPandaGraph(navController: NavController) {
    navigation(startDestination = "intro-panda", route = CaldeNorGameEntry.id) {
        composable("intro-panda") {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(CaldeNorGameEntry.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { IntroStateCollector(model, navController).collect() }
            GameIntroScreen(state, CaldeNorGameEntry.name(), CaldeNorGameEntry.iconRes, model::onEvent)
        }
        composable("game-panda") { entry ->
            val model = hiltViewModel<CaldeNorViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") { CaldeNorEventCollector(model, navController).collect() }
            LaunchedEffect("actions") { CaldeNorStateCollector(entry, model, navController).collect() }
            PauseOnBackground { model.handleEvent(ExitEvent) }
            MainScreen(state, model::handleEvent)
        }
        composable("tutorial-panda/action={action}") {
            val model = hiltViewModel<CaldeNorTutorialViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") { CaldeNorTutorialCollector(model, navController).collect() }
            TutorialScreens.TutorialScreen(state, model::onEvent)
        }
        gamePause("hidden-panda-pause", CaldeNorGameEntry.backgroundRes, navController) {
            navController.navigate("tutorial-panda/action=continue")
        }
        gameStatistic("hidden-panda-statistic", navController)
    }
}
