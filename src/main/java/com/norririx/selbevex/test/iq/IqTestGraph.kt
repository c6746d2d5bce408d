package com.norririx.selbevex.test.iq

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.iq.intro.IqIntroScreen
import app.iq.intro.TestPauseScreen
import app.main.Destination
import app.main.TransitionHandler
import app.result.Event3
import app.result.ResumeTest
import app.screens2.StorageScreen
import app.torneza.StartTest
import app.torneza.TorneZaExit
import app.torneza.TorneZaFinished
import app.torneza.TorneZaPause
import app.ui3.GameScreen
import app.viewmodel.dispatch.EventDispatchAdapter
import com.norririx.selbevex.R
import com.norririx.selbevex.test.iq.intro.IntroViewModel
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import iqintro.IntroEventOne
import iqintro.IntroEventTwo
import statistics.CloseEffect
import statistics.DismissEffect
import statistics.TapEffect

/**
 * The IQ test ("iq-test", TorneZaDestination): intro, the timed test, its pause menu and the
 * statistics page with the result.
 */
fun NavGraphBuilder.iqTestGraph(navController: NavHostController, onNavigate: TransitionHandler) {
    navigation(startDestination = "iq-test-intro", route = "iq-test") {
        composable("iq-test-intro") {
            val model = hiltViewModel<IntroViewModel>()
            val state by model.uiStateFlow.collectAsState()
            IqIntroScreen(state) { event ->
                when (event) {
                    IntroEventOne -> navController.navigate("iq-test-trial")
                    IntroEventTwo -> navController.popBackStack()
                }
            }
        }
        composable("iq-test-trial") {
            val model = hiltViewModel<TorneZaViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") {
                model.eventFlow.collect { effect ->
                    when (effect) {
                        is TorneZaFinished -> navController.navigate("iq-test-statistic/correctAnswers=${effect.correctAnswers}") {
                            popUpTo("iq-test-trial") { inclusive = true }
                        }
                        TorneZaPause -> navController.navigate("iq-test-pause")
                        // inclusive also removes the "iq-test" graph itself.
                        TorneZaExit -> navController.popBackStack("iq-test", inclusive = true)
                    }
                }
            }
            GameScreen(state, model::onEvent)
        }
        dialog("iq-test-pause") {
            val trial = remember { navController.getBackStackEntry("iq-test-trial") }
            val model = hiltViewModel<TorneZaViewModel>(trial)
            TestPauseScreen(
                R.string.test_save_exit,
                onResume = { navController.popBackStack(); model.onEvent(ResumeTest) },
                onRestart = { navController.popBackStack(); model.onEvent(StartTest) },
                onLeave = { navController.popBackStack(); model.onEvent(Event3) },
            )
        }
        composable(
            "iq-test-statistic/correctAnswers={correctAnswers}",
            arguments = listOf(navArgument("correctAnswers") { type = NavType.IntType }),
        ) {
            val model = hiltViewModel<StatisticViewModel>()
            val state by model.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") {
                model.eventFlow.collect { effect ->
                    when (effect) {
                        TapEffect -> onNavigate(Destination.Feedback)
                        CloseEffect -> navController.popBackStack("iq-test", inclusive = true)
                        // Take the test again: a fresh run, the saved progress was cleared at the end.
                        DismissEffect -> navController.navigate("iq-test-trial") {
                            popUpTo("iq-test-statistic/correctAnswers={correctAnswers}") { inclusive = true }
                        }
                    }
                }
            }
            StorageScreen(state, EventDispatchAdapter(model, 1))
        }
    }
}
