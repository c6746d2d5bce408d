package app.games2

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.flow.collectIntroState
import app.flow.collectMatchFlagModel
import app.flow.collectMatchFlagTutorial
import app.game.ui.GameIntroScreen
import app.gameflow.PauseOnBackground
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.stats2.Restart
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel
import com.norririx.selbevex.matchflag.ui.MatchFlagScreen
import com.norririx.selbevex.matchflag.ui.MatchFlagTutorialPage
import flagstate.ExitClicked
import flagstate.PlayClicked
import flagstate.RetryClicked
import matchflagpause.MatchFlagExit
import matchflagpause.MatchFlagRestart
import matchflagpause.MatchFlagResume
import tutorial.TutorialAction

/**
 * Match the Flag in the main graph, under the route its catalogue entry opens: intro, game,
 * tutorial, pause and level statistics.
 */
fun NavGraphBuilder.matchFlagGraph(navController: NavController) {
    navigation(startDestination = "intro-match-flag", route = "match-flag") {
        composable("intro-match-flag") {
            val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                creationCallback = { factory -> factory.create(MatchTheFlagGame.id) }
            )
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { collectIntroState(model, navController) }
            GameIntroScreen(state, MatchTheFlagGame.name(), MatchTheFlagGame.iconRes, model::onEvent)
        }
        composable("game-match-flag") { entry ->
            val model = hiltViewModel<MatchFlagViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") { collectMatchFlagModel(model, navController) }
            // The pause and statistics pages leave their choice as the entry's "action".
            LaunchedEffect("actions") {
                entry.savedStateHandle.getStateFlow("action", "").collect { action ->
                    when (action) {
                        "resume" -> model.onEvent(ExitClicked)
                        "restart" -> model.onEvent(Restart("menu"))
                        "play-again" -> model.onEvent(Restart("try_again"))
                        "next-level" -> model.onEvent(RetryClicked)
                        "leave" -> navController.popBackStack("match-flag", true)
                    }
                    if (action.isNotEmpty()) entry.savedStateHandle["action"] = ""
                }
            }
            PauseOnBackground { model.onEvent(PlayClicked) }
            MatchFlagScreen(state, model::onEvent)
        }
        composable("tutorial-match-flag/action={action}") {
            val model = hiltViewModel<MatchFlagTutorialViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") { collectMatchFlagTutorial(model, navController) }
            MatchFlagTutorialPage(state, state.action) {
                model.eventChannel.trySend(
                    when (state.action) {
                        TutorialAction.NEW -> MatchFlagRestart
                        TutorialAction.CONTINUE -> MatchFlagResume
                        TutorialAction.BACK -> MatchFlagExit
                    }
                )
            }
        }
        gamePause("pause-match-flag", MatchTheFlagGame.backgroundRes, navController) {
            navController.navigate("tutorial-match-flag/action=continue")
        }
        gameStatistic("statistic-match-flag", navController)
    }
}
