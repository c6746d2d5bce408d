/*
 * Builds the ADHD test's nested navigation graph, which starts at the intro. The intro and
 * question screens are drawn through NavRouteContent with kinds 12 and 13. The pause dialog reuses
 * the view model of the TestRoute back stack entry, so its restart and leave events reach the
 * running test. The loader passes on the score from its route, and the report is drawn by
 * ReportScreenContent.
 */
package adhd.screens

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import app.iq.intro.TestPauseScreen
import app.main.TransitionHandler
import app.util3.AppHelpers
import com.norririx.selbevex.R
import com.norririx.selbevex.adhd.AdhdTestViewModel
import com.norririx.selbevex.adhd.model.Event
import app.navigation.NavRouteContent

/**
 * The ADHD test (AdhdTestRoute): intro, the 20 questions with their pause menu, the loader and the
 * report of the band the answers give.
 */
fun NavGraphBuilder.adhdTestGraph(navController: NavHostController, onNavigate: TransitionHandler) {
    navigation<AdhdTestRoute>(startDestination = AdhdIntroRoute) {
        composable<AdhdIntroRoute> { NavRouteContent(12, navController)(this, it) }
        composable<TestRoute> { entry -> NavRouteContent(13, navController)(this, entry) }
        dialog("adhd-test-pause") {
            // getBackStackEntry throws if TestRoute is not on the back stack, so this dialog is
            // only valid while it sits above the questions. remember runs the lookup once instead
            // of on every recomposition.
            val test = remember { navController.getBackStackEntry<TestRoute>() }
            val model = hiltViewModel<AdhdTestViewModel>(test)
            // Restart and leave pop the dialog before they send their event, so the test is back
            // on top when the event arrives.
            TestPauseScreen(
                R.string.test_leave,
                onResume = { navController.popBackStack() },
                onRestart = { navController.popBackStack(); model.onEvent(Event.Restart) },
                onLeave = { navController.popBackStack(); model.onEvent(Event.Leave) },
            )
        }
        composable<LoaderRoute> { entry ->
            val score = entry.toRoute<LoaderRoute>().result
            // remember keeps one completion action across recompositions. It opens the report with
            // the same score the loader got.
            val onCompleted: CompletionAction = remember { NavigateToReportAction(navController, score) }
            AppHelpers.showDialog(onCompleted)
        }
        // The report: the band of the score, its load effect and actions (ReportScreenContent).
        composable<ReportRoute> { entry -> ReportScreenContent(onNavigate, navController)(this, entry, currentComposer, 0) }
    }
}
