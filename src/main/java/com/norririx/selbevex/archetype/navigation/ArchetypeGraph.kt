/*
 * Builds the archetype test's nested navigation graph: intro, questions, a pause dialog, the
 * loader and the report. The question screen and its pause dialog share state through the question
 * entry's saved state: the dialog writes an "action" key there and pops itself, and the load
 * action launched on the question screen passes that value to the model. The loader carries the
 * three archetype results in its route and hands them to the report.
 */
package com.norririx.selbevex.archetype.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import app.archetype.ArchetypeIntroScreen
import app.archetype.ArchetypeStateCollector
import app.archetype.ArchetypeTestLoadAction
import app.compose.screen.EventsUiKt.showQuestionScreen
import app.flow.dispatch.ViewModelEventAdapter
import kotlinx.coroutines.CoroutineScope
import app.archetype.ArchetypeTestSpec
import app.archetype.IntroSpec
import app.archetype.Loader
import app.archetype.Report
import app.archetype.TestSpec
import app.iq.intro.TestPauseScreen
import app.main.TransitionHandler
import app.util.ShowProgressScreen
import com.norririx.selbevex.R
import com.norririx.selbevex.archetype.intro.IntroViewModel
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import navigation.NavGraphComposable

/** The messages the loader shows while it prepares the report, as the ADHD test's loader. */
private val loaderMessages = listOf(2131820748, 2131822143, 2131820586, 2131821765, 2131821763)

/**
 * The personality archetype test (ArchetypeTestSpec): intro, the questions with their pause menu,
 * the loader and the report of the top archetype and the two runners-up.
 */
fun NavGraphBuilder.archetypeTestGraph(navController: NavHostController, onNavigate: TransitionHandler) {
    // Navigating to ArchetypeTestSpec opens the intro first, and popping ArchetypeTestSpec
    // inclusively, as the intro's back does, removes the whole test from the back stack.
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
        // hiltViewModel here is scoped to this back stack entry, so the model and its progress
        // survive while the pause dialog sits above the question screen.
        composable<TestSpec> { entry ->
            val model = hiltViewModel<ArchetypeTestViewModel>()
            val state by model.uiState.collectAsState()
            val coroutineScope = rememberCoroutineScope()
            // The constant key starts this once when the screen enters composition; recomposition
            // does not restart it, and it is cancelled when the screen leaves composition.
            LaunchedEffect("navigation") { ArchetypeStateCollector(model, navController) }
            // The pause menu's choice, left on this entry, goes to the model (ArchetypeFlowCollector).
            LaunchedEffect(Unit, ArchetypeTestLoadAction(coroutineScope, entry, model, null) as suspend CoroutineScope.() -> Unit)
            // The adapter routes every event from the question screen to the model's onEvent.
            showQuestionScreen(
                state,
                ViewModelEventAdapter(1, model, ArchetypeTestViewModel::class.java, "onEvent",
                    "onEvent(Lapp/ui/state/ArchetypeTestEvent;)V", 0, 9),
                currentComposer, 0,
            )
        }
        // The pause dialog has a string route rather than a typed one, so whatever opens it must
        // navigate to exactly "archetype-test-pause".
        dialog("archetype-test-pause") {
            // getBackStackEntry throws when no TestSpec entry is on the back stack, so this dialog
            // only works when opened over the question screen; remember keeps the entry found on
            // first composition.
            val test = remember { navController.getBackStackEntry<TestSpec>() }
            // Each choice writes the action before popping the dialog, so the value is already in
            // the question entry's saved state when that screen comes back to the front.
            TestPauseScreen(
                R.string.test_save_exit,
                onResume = { test.savedStateHandle["action"] = "resume"; navController.popBackStack() },
                onRestart = { test.savedStateHandle["action"] = "restart"; navController.popBackStack() },
                onLeave = { test.savedStateHandle["action"] = "save-and-exit"; navController.popBackStack() },
            )
        }
        composable<Loader> { entry ->
            val loader = entry.toRoute<Loader>()
            // The message texts are resolved in list order, so the loader shows them in the order
            // of loaderMessages.
            val messages = loaderMessages.map { stringResource(it) }
            // The trailing lambda runs when the progress screen finishes and carries the route's
            // three results over to the report.
            ShowProgressScreen(stringResource(R.string.test_report_title), messages) {
                navController.navigate(Report(loader.primary, loader.secondary1, loader.secondary2)) {
                    // Removing TestSpec inclusively also removes the loader above it, so back from
                    // the report returns to the intro, not to a finished test.
                    popUpTo<TestSpec> { inclusive = true }
                }
            }
        }
        // The report's content comes from NavGraphComposable, which is built with the graph's
        // onNavigate handler and the nav controller.
        composable<Report> { entry -> NavGraphComposable(onNavigate, navController)(this, entry, currentComposer, 0) }
    }
}
