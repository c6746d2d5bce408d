package priromex

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.flow.dispatch.EventRouter
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.navgraph.NavigationEffectHandler
import app.priromex.board.TapEvent
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.priromex.PriroMexViewModel

/**
 * Twin Food in the main graph, under its catalogue id: intro, game, tutorial, pause and level
 * statistics.
 */
fun NavGraphBuilder.twinFoodGraph(navController: NavController) {
    navigation(startDestination = "intro-twin-food", route = PriroMexEntry.id) {
        composable("intro-twin-food") {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(PriroMexEntry.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(4, navController)) }
            GameIntroScreen(state, PriroMexEntry.name(), PriroMexEntry.iconRes, model::onEvent)
        }
        composable("game-twin-food") { entry ->
            val model = hiltViewModel<PriroMexViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(5, navController)) }
            LaunchedEffect("actions") {
                // The pause and statistics pages leave their choice as this entry's "action".
                val router = EventRouter(3, model, navController)
                entry.savedStateHandle.getStateFlow("action", "").collect { action ->
                    router.emit(action)
                    if (action.isNotEmpty()) entry.savedStateHandle["action"] = ""
                }
            }
            LaunchedEffect("resume") {
                // The tutorial opened from the game leaves "resume" when it closes.
                entry.savedStateHandle.getStateFlow("resume", "").collect { flag ->
                    if (flag.isNotEmpty()) {
                        entry.savedStateHandle["resume"] = ""
                        EventRouter(3, model, navController).emit("resume")
                    }
                }
            }
            PauseOnBackground { model.handleEvent(TapEvent) }
            TwinFoodScreen(state, model::handleEvent)
        }
        twinFoodTutorial(navController)
        gamePause("pause-twin-food", PriroMexEntry.backgroundRes, navController) {
            navController.navigate("tutorial-twin-food/action=continue")
        }
        gameStatistic("statistic-twin-food", navController)
    }
}
