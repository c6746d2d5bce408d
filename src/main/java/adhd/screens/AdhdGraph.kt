package adhd.screens

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import app.adhd.result.AdhdResultScreen
import app.adhd.ui.AdhdTestScreen
import app.intro2.AdhdIntroScreen
import app.iq.intro.TestPauseScreen
import app.main.Destination
import app.main.TransitionHandler
import app.util.ShowProgressScreen
import com.norririx.selbevex.R
import com.norririx.selbevex.adhd.AdhdTestViewModel
import com.norririx.selbevex.adhd.intro.IntroViewModel
import com.norririx.selbevex.adhd.model.AdhdResult
import com.norririx.selbevex.adhd.model.Event
import com.norririx.selbevex.adhd.report.ReportViewModel

/** The messages the loader shows while it prepares the report (AppHelpers.showDialog's list). */
private val loaderMessages = listOf(2131820748, 2131822143, 2131820586, 2131821765, 2131821763)

/**
 * The ADHD test (AdhdTestRoute): intro, the 20 questions with their pause menu, the loader and the
 * report of the band the answers give.
 */
fun NavGraphBuilder.adhdTestGraph(navController: NavHostController, onNavigate: TransitionHandler) {
    navigation<AdhdTestRoute>(startDestination = AdhdIntroRoute) {
        composable<AdhdIntroRoute> {
            val model = hiltViewModel<IntroViewModel>()
            val state by model.state.collectAsState()
            AdhdIntroScreen(
                state.content,
                onStart = { navController.navigate(TestRoute) },
                onBack = { AdhdNavigation.navigateToTest(navController) },
            )
        }
        composable<TestRoute> { entry ->
            val model = hiltViewModel<AdhdTestViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") { EffectsCollectionJob(model, navController).invoke(this) }
            LaunchedEffect(Unit) { ResultCollectJob(entry, model).invoke(this) }
            AdhdTestScreen(state, model::onEvent)
        }
        dialog("adhd-test-pause") {
            val test = remember { navController.getBackStackEntry<TestRoute>() }
            val model = hiltViewModel<AdhdTestViewModel>(test)
            TestPauseScreen(
                R.string.test_leave,
                onResume = { navController.popBackStack() },
                onRestart = { navController.popBackStack(); model.onEvent(Event.Restart) },
                onLeave = { navController.popBackStack(); model.onEvent(Event.Leave) },
            )
        }
        composable<LoaderRoute> { entry ->
            val score = entry.toRoute<LoaderRoute>().result
            val messages = loaderMessages.map { stringResource(it) }
            val onCompleted: CompletionAction = remember { NavigateToReportAction(navController, score) }
            ShowProgressScreen(stringResource(2131820609), messages, onCompleted)
        }
        composable<ReportRoute> { entry ->
            val score = entry.toRoute<ReportRoute>().result
            val model = hiltViewModel<ReportViewModel>()
            LaunchedEffect(Unit) { model.load(score) }
            AdhdResultScreen(
                AdhdResult.fromScore(score),
                onClose = { AdhdNavigation.navigateToTest(navController) },
                onRetry = { navController.navigate(TestRoute) { popUpTo(AdhdIntroRoute) } },
                onLeaveFeedback = { onNavigate(Destination.Feedback) },
            )
        }
    }
}
