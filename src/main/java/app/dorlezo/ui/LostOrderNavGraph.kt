package app.dorlezo.ui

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
import app.dorlezo.flow.collectNavigation
import app.dorlezo.flow.collectTutorialEvents
import app.dorlezo.state.DorleZoGame
import app.flow.dispatch.EventRouter
import app.game.model.PauseGame
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import com.norririx.selbevex.R
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel
import com.norririx.selbevex.game.intro.IntroGameViewModel
import tutorialstate.PluginType

/**
 * Lost Order in the main graph, under its catalogue id: intro, game, tutorial, pause and level
 * statistics.
 */
fun NavGraphBuilder.lostOrderGraph(navController: NavController) {
    navigation(startDestination = "intro-lost-order", route = DorleZoFlowStart) {
        composable("intro-lost-order") {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(DorleZoGame.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.collectNavigation(navController) }
            GameIntroScreen(state, DorleZoGame.name(), DorleZoGame.iconRes, model::onEvent)
        }
        composable<DorleZoGameRoute> { entry ->
            val model = hiltViewModel<DorleZoViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.collectCommands(navController) }
            LaunchedEffect("actions") {
                // The pause and statistics pages leave their choice as this entry's "action".
                val router = EventRouter(19, model, navController)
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
                        EventRouter(19, model, navController).emit("resume")
                    }
                }
            }
            PauseOnBackground { model.onEvent(PauseGame) }
            LostOrderScreen(state, model::onEvent)
        }
        composable<TutorialNavigation> {
            val model = hiltViewModel<DorleZoTutorialViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { model.collectTutorialEvents(navController) }
            LostOrderTutorialScreen(state, model::onStart)
        }
        gamePause("pause-lost-order", DorleZoGame.backgroundRes, navController) {
            navController.navigate(TutorialNavigation("continue"))
        }
        gameStatistic("statistic-lost-order", navController)
    }
}

/**
 * The sample board, tapped in order by the tutorial's replay, the rule, and the button.
 */
@Composable
fun LostOrderTutorialScreen(state: PluginType, onStart: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(state.textRes))
        state.grid.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                row.forEach { number ->
                    Box(Modifier.weight(1f).aspectRatio(1f)) { NumberTile(number, enabled = false) {} }
                }
            }
        }
        Button(onClick = onStart) { Text(stringResource(R.string.tutorial_got_it)) }
    }
}
