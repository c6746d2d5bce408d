/*
 * Shows the Tests tab. TestsScreen gets a TestsViewModel from Hilt, reloads it on each resume and
 * on app lifecycle events, runs observeProducts once, and renders the collected state with
 * TestsList. TestsList fills a LazyColumn with the score row, an optional test in progress and one
 * row per test, each preceded by the shared spacer item, and passes every click to onEvent as a
 * TestsEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tests

import app.compose.asComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import app.compose.runComposable
import app.ui.OptionListLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.Lifecycle
import app.compose.screens.SwitchFunction1
import util.OnLifecycleEvent
import androidx.navigation.NavController
import app.games.GameCatalog
import app.games.ListItem
import app.games.ui.ScoreRow
import app.flow.dispatch.DeferredAction
import app.purchase.TestsEvent
import app.purchase.TestsUiState
import com.norririx.selbevex.R
import com.norririx.selbevex.productlist.tests.TestsViewModel
import theme.AppColors

/** The Tests tab: a locked test opens the paywall, a free one its intro. */
@Composable
fun TestsScreen(navController: NavController) {
    val model: TestsViewModel = hiltViewModel()
    // Every return to the list reloads the scores and the test in progress.
    LifecycleResumeEffect(model) {
        // DeferredAction runs inside the resume block, so the reload happens on every resume and
        // not only when the screen is first shown.
        DeferredAction(model, 7)()
        onPauseOrDispose { }
    }
    // And every return of the app from the background (SwitchFunction1 variant 12).
    OnLifecycleEvent(remember(model) { SwitchFunction1(model, 12) } as (Lifecycle.Event) -> Unit)
    // The constant key starts observeProducts once when the screen enters composition and cancels
    // it when the screen leaves.
    LaunchedEffect("effect") {
        observeProducts(model, navController)
    }
    val uiState by model.uiState.collectAsState()
    TestsList(uiState, model::onEvent)
}

/**
 * The scores over the test in progress and the tests, 12 dp apart (the first-commit spacer item,
 * PaywallComposables.paywallContent); a tapped test goes through the click adapter (ActionAdapter
 * kind 0: ProductSelected).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TestsList(uiState: TestsUiState, onEvent: (TestsEvent) -> Unit) {
    // Remembering the adapter under onEvent keeps the same click handler across recompositions
    // until onEvent changes; each selected item is cast to TestsEvent before it is forwarded.
    val onSelect = remember(onEvent) { ActionAdapter(0) { onEvent(it as TestsEvent) } }
    val spacer = PaywallComposables.paywallContent
    LazyColumn(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        item { ScoreRow(uiState.score) }
        // The spacer and the continue card are added only when continueTest is non-null, and only
        // that card carries the continue label.
        uiState.continueTest?.let { test ->
            item { spacer(this, currentComposer, 0) }
            item { TestCard(test, stringResource(R.string.continue_test)) { onSelect(test) } }
        }
        // Each test row is the first-commit list item: OptionListLambda's last kind draws it with
        // ShowQuestionOption, its click going through ActionAdapter kind 0.
        val testRows = OptionListLambda(uiState.tests, onEvent as (Any) -> Unit, 6)
        // Each test adds two items, a spacer and then its row, so 3 tests and no test in progress
        // give 1 + 6 = 7 items.
        uiState.tests.indices.forEach { index ->
            item { spacer(this, currentComposer, 0) }
            item { testRows(this, index, currentComposer, 0) }
        }
    }
}

/** One test of the list (OptionListLambda's last kind), called with the composer. */
fun ShowQuestionOption(test: ListItem, onSelect: (Any) -> Unit, composer: Composer, changed: Int) {
    // The restart group key has to stay the same from one composition to the next, or Compose
    // cannot match this group.
    val composerImpl = composer.startRestartGroup(-934702158)
    runComposable(composerImpl) { TestCard(test, null) { onSelect(test) } }
    // When the group can restart, its scope calls this function again with the same test and
    // callback, setting bit 1 of the changed flags.
    composerImpl.endRestartGroup()?.updateScope { c, _ -> ShowQuestionOption(test, onSelect, c, updateChangedFlags(changed or 1)) }
}

@Composable
private fun TestCard(test: ListItem, label: String?, onClick: () -> Unit) {
    // Taps are ignored while test.comingSoon is true; the first padding keeps the card off the
    // screen edges and the second sits inside its background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(AppColors.surface, MaterialTheme.shapes.medium)
            .clickable(enabled = !test.comingSoon, onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is looked up in GameCatalog by test id, and ic_game is used when no entry
        // matches.
        Image(
            painter = painterResource(GameCatalog.find(test.id)?.iconRes ?: R.drawable.ic_game),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Column(modifier = Modifier.padding(start = 16.dp).weight(1f)) {
            label?.let { Text(it, color = AppColors.highlight, style = MaterialTheme.typography.labelMedium) }
            // A title resource takes precedence over the name; with neither, the title is an empty
            // string.
            Text(
                text = test.titleRes?.let { stringResource(it) } ?: test.name.orEmpty(),
                color = AppColors.text,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // Premium tests end the row with a lock icon described by the locked_game string.
        if (test.premium) {
            Image(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = stringResource(R.string.locked_game),
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
