package com.norririx.selbevex.test.iq

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.iq.intro.TestPauseScreen
import app.main.TransitionHandler
import com.norririx.selbevex.R
import navigation.NavGraphComposable
import app.navigation.NavRouteContent

/**
 * The IQ test ("iq-test", TorneZaDestination): intro, the timed test, its pause menu and the
 * statistics page with the result.
 */
fun NavGraphBuilder.iqTestGraph(navController: NavHostController, onNavigate: TransitionHandler) {
    navigation(startDestination = "iq-test-intro", route = "iq-test") {
        composable("iq-test-intro") { NavRouteContent(10, navController)(this, it) }
        composable("iq-test-trial") { NavRouteContent(11, navController)(this, it) }
        // The pause menu leaves its choice under "action" on the test's entry, where the test's
        // collector (torneZaFlowCollector) hands it to the model.
        dialog("iq-test-pause") {
            val trial = remember { navController.getBackStackEntry("iq-test-trial") }
            TestPauseScreen(
                R.string.test_save_exit,
                onResume = { trial.savedStateHandle["action"] = "resume"; navController.popBackStack() },
                onRestart = { trial.savedStateHandle["action"] = "restart"; navController.popBackStack() },
                onLeave = { trial.savedStateHandle["action"] = "save-and-exit"; navController.popBackStack() },
            )
        }
        composable(
            "iq-test-statistic/correctAnswers={correctAnswers}",
            arguments = listOf(navArgument("correctAnswers") { type = NavType.IntType }),
        ) { NavGraphComposable(27, navController, onNavigate)(this, it, currentComposer, 0) }
    }
}
