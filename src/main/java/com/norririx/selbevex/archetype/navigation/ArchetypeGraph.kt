package com.norririx.selbevex.archetype.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import app.archetype.ArchetypeIntroScreen
import app.archetype.ArchetypeReportScreen
import app.archetype.ArchetypeTestScreen
import app.archetype.ArchetypeTestSpec
import app.archetype.IntroSpec
import app.archetype.Loader
import app.archetype.Report
import app.archetype.ReportArchetypeChecker
import app.archetype.TestSpec
import app.iq.intro.TestPauseScreen
import app.main.Destination
import app.main.TransitionHandler
import app.ui.state.ExitEvent
import app.ui.state.NavigateEvent
import app.ui.state.RestartEvent
import app.ui.state.ResumeEvent
import app.ui.state.SaveExitEvent
import app.ui.state.ShowResult
import app.util.ShowProgressScreen
import com.norririx.selbevex.R
import com.norririx.selbevex.archetype.intro.IntroViewModel
import com.norririx.selbevex.archetype.report.ReportViewModel
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel

/** The messages the loader shows while it prepares the report, as the ADHD test's loader. */
private val loaderMessages = listOf(2131820748, 2131822143, 2131820586, 2131821765, 2131821763)

/**
 * The personality archetype test (ArchetypeTestSpec): intro, the questions with their pause menu,
 * the loader and the report of the top archetype and the two runners-up.
 */
fun NavGraphBuilder.archetypeTestGraph(navController: NavHostController, onNavigate: TransitionHandler) {
    navigation<ArchetypeTestSpec>(startDestination = IntroSpec) {
        composable<IntroSpec> {
            val model = hiltViewModel<IntroViewModel>()
            val state by model.uiState.collectAsState()
            ArchetypeIntroScreen(
                state.description,
                onStart = { navController.navigate(TestSpec) },
                onBack = { navController.popBackStack<ArchetypeTestSpec>(inclusive = true) },
            )
        }
        composable<TestSpec> { entry ->
            val model = hiltViewModel<ArchetypeTestViewModel>()
            val state by model.uiState.collectAsState()
            LaunchedEffect("navigation") {
                model.eventFlow.collect { effect ->
                    when (effect) {
                        NavigateEvent -> navController.navigate("archetype-test-pause")
                        ExitEvent -> navController.popBackStack<ArchetypeTestSpec>(inclusive = true)
                        is ShowResult -> navController.navigate(Loader(effect.primary, effect.secondary.first, effect.secondary.second))
                    }
                }
            }
            // Back on top after the pause menu: the time count goes on.
            LaunchedEffect(Unit) {
                entry.lifecycle.currentStateFlow.collect { if (it == Lifecycle.State.RESUMED) model.onEvent(ResumeEvent) }
            }
            ArchetypeTestScreen(state, model::onEvent)
        }
        dialog("archetype-test-pause") {
            val test = remember { navController.getBackStackEntry<TestSpec>() }
            val model = hiltViewModel<ArchetypeTestViewModel>(test)
            TestPauseScreen(
                R.string.test_save_exit,
                onResume = { navController.popBackStack() },
                onRestart = { navController.popBackStack(); model.onEvent(RestartEvent) },
                onLeave = { navController.popBackStack(); model.onEvent(SaveExitEvent) },
            )
        }
        composable<Loader> { entry ->
            val loader = entry.toRoute<Loader>()
            val messages = loaderMessages.map { stringResource(it) }
            ShowProgressScreen(stringResource(R.string.test_report_title), messages) {
                navController.navigate(Report(loader.primary, loader.secondary1, loader.secondary2)) {
                    popUpTo<TestSpec> { inclusive = true }
                }
            }
        }
        composable<Report> { entry ->
            val report = entry.toRoute<Report>()
            val model = hiltViewModel<ReportViewModel>()
            LaunchedEffect(Unit) { ReportArchetypeChecker(model, report) }
            ArchetypeReportScreen(
                report,
                onClose = { navController.popBackStack<ArchetypeTestSpec>(inclusive = true) },
                onRetry = { navController.navigate(TestSpec) { popUpTo<IntroSpec>() } },
                onLeaveFeedback = { onNavigate(Destination.Feedback) },
            )
        }
    }
}
