/*
 * Draws the archetype test's question page from a UiState2 and sends every tap to the view model
 * through small callback objects. The three public functions each open a restart group with a
 * fixed key and draw their content through runComposable. Each then registers an object holding
 * its arguments as the update scope, which recomposition uses to call the function again. The
 * private QuestionPage chooses a layout from the type of the current catalog step and adds the
 * score breakdown and the back and next buttons.
 */
package app.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.flow.dispatch.ViewModelEventAdapter
import app.quiz.ArchetypeCatalog
import app.quiz.ArchetypeResult
import app.quiz.OptionsStep
import app.quiz.OptionsStepOption
import app.quiz.PairStep
import app.theme.ColorPalette
import app.ui.state.UiState2
import app.ui2.ScreenLambda
import com.norririx.selbevex.R
import com.norririx.selbevex.archetype.Archetype
import testui.EventCallback
import testui.EventClickAction
import testui.OptionItemLambda
import testui.ScoresContentLambda
import testui.UiStateContentLambda

/**
 * The archetype test's page and its parts in their decompiled form: each takes the composer and
 * the changed flags, and its first-commit restart block (testui) runs it again on recomposition.
 */
object EventsUiKt {

    /**
     * One step of the archetype test: four options (the options list of app.ui2.ScreenLambda 2),
     * a statement rated 1 to 5, or a pair to choose from. The view model's BackEvent goes forward
     * (and scores the test on the last step), FinishEvent goes back and NextEvent pauses
     * (EventClickAction 3, 2 and 1); forward waits for an answer.
     */
    fun showQuestionScreen(uiState: UiState2, onEvent: ViewModelEventAdapter, composer: Composer?, changed: Int) {
        // The !! makes a null composer throw at once. The key must stay the same across
        // compositions so the group is matched.
        val c = composer!!.startRestartGroup(-1437270110)
        runComposable(c) { QuestionPage(uiState, onEvent) }
        // endRestartGroup returns null when the group has nothing to restart, and then no restart
        // block is registered.
        c.endRestartGroup()?.updateScope(UiStateContentLambda(uiState, onEvent, changed, 0))
    }

    /** An option of a step: its text, framed in the accent colour once chosen. */
    fun showOptionButton(index: Int, option: OptionsStepOption, selected: Boolean, onClick: () -> Unit, composer: Composer?, changed: Int) {
        val c = composer!!.startRestartGroup(-594519345)
        // The option's text is a string resource id resolved here, so the row shows it in the
        // current language.
        runComposable(c) { AnswerRow(stringResource(option.text), selected, onClick) }
        c.endRestartGroup()?.updateScope(OptionItemLambda(index, option, selected, onClick, changed))
    }

    /** The points each archetype has gathered so far, one line each (the state's debugResults). */
    fun showArchetypeBreakdown(modifier: Modifier, scores: Map<*, *>, composer: Composer?, changed: Int) {
        val c = composer!!.startRestartGroup(1265378001)
        runComposable(c) {
            Column(modifier) {
                // Each key is cast to Archetype, so a map keyed by anything else throws
                // ClassCastException. Lines follow the map's iteration order.
                scores.forEach { (archetype, points) ->
                    Text("${(archetype as Archetype).localizedName()}: $points", color = ColorPalette.secondaryText)
                }
            }
        }
        c.endRestartGroup()?.updateScope(ScoresContentLambda(modifier, scores, changed, 0))
    }

    @Composable
    private fun QuestionPage(uiState: UiState2, onEvent: ViewModelEventAdapter) {
        // The step list comes from the catalog, not from the state. questionIndex must lie within
        // it, or the lookup throws.
        val steps = ArchetypeCatalog.archetypes
        val index = uiState.questionIndex
        val step = steps[index]
        Column(
            Modifier.fillMaxSize().background(ColorPalette.background).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The counter is shown one-based: index 0 of 20 steps reads "1 / 20".
                Text("${index + 1} / ${steps.size}", color = ColorPalette.text, modifier = Modifier.weight(1f))
                TextButton(onClick = EventClickAction(onEvent, 1)) { Text(stringResource(R.string.test_pause)) }
            }
            // Progress counts the current step as done: at index 4 of 10 steps the bar sits at
            // 0.5.
            LinearProgressIndicator(progress = { (index + 1f) / steps.size }, modifier = Modifier.fillMaxWidth())
            when (step) {
                is OptionsStep -> {
                    // The step's index field is used as the string resource id of its prompt.
                    Text(stringResource(step.index), color = ColorPalette.text, style = MaterialTheme.typography.titleLarge)
                    // Only this branch uses a lazy list. Its weight gives it the height left
                    // between the header and the buttons.
                    LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp), content = ScreenLambda(step, 2, uiState.answers, onEvent))
                }
                is ArchetypeResult -> {
                    Text(stringResource(step.index), color = ColorPalette.text, style = MaterialTheme.typography.titleLarge)
                    Text(stringResource(R.string.archetype_rate_hint), color = ColorPalette.secondaryText)
                    // Five ratings are labelled 1 to 5 but identified as 0 to 4. Tapping the row
                    // labelled 3 passes i = 2, and that row is highlighted while 2 is in answers.
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        (0 until 5).forEach { i -> AnswerRow((i + 1).toString(), i in uiState.answers, EventCallback(onEvent, i, 1)) }
                    }
                }
                is PairStep -> {
                    Text(stringResource(R.string.archetype_title), color = ColorPalette.text, style = MaterialTheme.typography.titleLarge)
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Answer 0 stands for the first choice and 1 for the second. The two rows
                        // pass different actions, 4 and 0.
                        AnswerRow(stringResource(step.first.text), 0 in uiState.answers, EventClickAction(onEvent, 4))
                        AnswerRow(stringResource(step.second.text), 1 in uiState.answers, EventClickAction(onEvent, 0))
                    }
                }
            }
            // The breakdown is a plain function that takes a composer, so the current composer is
            // passed to it explicitly.
            showArchetypeBreakdown(Modifier, uiState.debugResults, currentComposer, 0)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Previous is disabled on the first step.
                OutlinedButton(onClick = EventClickAction(onEvent, 2), enabled = index > 0, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.test_previous))
                }
                // Next needs at least one chosen answer and is also disabled while isLoading is
                // set, which blocks repeat taps during that time.
                Button(onClick = EventClickAction(onEvent, 3), enabled = uiState.answers.isNotEmpty() && !uiState.isLoading, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.test_next))
                }
            }
        }
    }

    @Composable
    private fun AnswerRow(text: String, selected: Boolean, onClick: () -> Unit) {
        // A selected row gets a different fill and a 2 dp accent border. clickable comes before
        // padding, so the whole padded row reacts to taps.
        Row(
            Modifier.fillMaxWidth()
                .background(if (selected) ColorPalette.surfaceVariant else ColorPalette.cardBackground, MaterialTheme.shapes.medium)
                .then(if (selected) Modifier.border(2.dp, ColorPalette.accent, MaterialTheme.shapes.medium) else Modifier)
                .clickable(onClick = onClick)
                .padding(16.dp),
        ) { Text(text, color = ColorPalette.text) }
    }
}
