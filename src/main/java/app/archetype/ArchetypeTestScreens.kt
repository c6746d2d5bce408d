package app.archetype

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.archetype2.ArchetypeDetailContent
import app.archetype2.ResultTopBar
import app.compose.screen.localizedName
import app.quiz.ArchetypeCatalog
import app.quiz.ArchetypeResult
import app.quiz.OptionsStep
import app.quiz.OptionsStepBase
import app.quiz.PairStep
import app.theme.ColorPalette
import app.ui.state.AnswerEvent
import app.ui.state.ArchetypeTestEvent
import app.ui.state.BackEvent
import app.ui.state.FinishEvent
import app.ui.state.NextEvent
import app.ui.state.UiState2
import com.norririx.selbevex.R
import com.norririx.selbevex.archetype.Archetype

/**
 * The archetype test intro: what the test is, how it runs, the archetype of the last result when
 * there is one, and Start.
 */
@Composable
fun ArchetypeIntroScreen(lastResult: Archetype?, onStart: () -> Unit, onBack: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.test_back)) }
        Header(R.string.archetype_intro_title, R.string.archetype_intro_descr)
        lastResult?.let { Text(stringResource(R.string.archetype_intro_last_result, it.localizedName()), color = ColorPalette.highlight) }
        Header(R.string.archetype_intro_what, R.string.archetype_intro_what_descr)
        Text(stringResource(R.string.archetype_intro_how), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium)
        listOf(
            R.string.archetype_intro_step1 to R.string.archetype_intro_step1_descr,
            R.string.archetype_intro_step2 to R.string.archetype_intro_step2_descr,
            R.string.archetype_intro_step3 to R.string.archetype_intro_step3_descr,
            R.string.archetype_intro_step4 to R.string.archetype_intro_step4_descr,
            R.string.archetype_intro_step5 to R.string.archetype_intro_step5_descr,
        ).forEachIndexed { i, (title, text) -> Header(title, text, "${i + 1}. ") }
        Header(R.string.archetype_intro_honest, R.string.archetype_intro_honest_descr)
        Header(R.string.archetype_intro_not_advice, R.string.archetype_intro_not_advice_descr)
        Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.test_start)) }
    }
}

@Composable
private fun Header(title: Int, text: Int, prefix: String = "") {
    Column(Modifier.fillMaxWidth()) {
        Text(prefix + stringResource(title), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium)
        Text(stringResource(text), color = ColorPalette.secondaryText, modifier = Modifier.padding(top = 4.dp))
    }
}

/**
 * One step of the archetype test: four answers, a statement rated 1 to 5, or a pair to choose
 * from. The view model's BackEvent goes forward (and scores the test on the last step),
 * FinishEvent goes back and NextEvent pauses; forward waits for an answer.
 */
@Composable
fun ArchetypeTestScreen(state: UiState2, onEvent: (ArchetypeTestEvent) -> Unit) {
    val steps = ArchetypeCatalog.archetypes
    val index = state.questionIndex
    val step = steps[index] as OptionsStepBase
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${index + 1} / ${steps.size}", color = ColorPalette.text, modifier = Modifier.weight(1f))
            TextButton(onClick = { onEvent(NextEvent) }) { Text(stringResource(R.string.test_pause)) }
        }
        LinearProgressIndicator(progress = { (index + 1f) / steps.size }, modifier = Modifier.fillMaxWidth())
        val (title, answers) = when (step) {
            is OptionsStep -> stringResource(step.index) to step.options.map { stringResource(it.text) }
            is ArchetypeResult -> stringResource(step.index) to (1..5).map { it.toString() }
            is PairStep -> stringResource(R.string.archetype_title) to listOf(stringResource(step.first.text), stringResource(step.second.text))
        }
        Text(title, color = ColorPalette.text, style = MaterialTheme.typography.titleLarge)
        if (step is ArchetypeResult) Text(stringResource(R.string.archetype_rate_hint), color = ColorPalette.secondaryText)
        answers.forEachIndexed { i, answer ->
            val selected = i in state.answers
            Row(
                Modifier.fillMaxWidth()
                    .background(if (selected) ColorPalette.surfaceVariant else ColorPalette.cardBackground, MaterialTheme.shapes.medium)
                    .then(if (selected) Modifier.border(2.dp, ColorPalette.accent, MaterialTheme.shapes.medium) else Modifier)
                    .clickable { onEvent(AnswerEvent(i)) }
                    .padding(16.dp),
            ) { Text(answer, color = ColorPalette.text) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = { onEvent(FinishEvent) }, enabled = index > 0, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.test_previous))
            }
            Button(onClick = { onEvent(BackEvent) }, enabled = state.answers.isNotEmpty() && !state.isLoading, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.test_next))
            }
        }
    }
}

/** The archetype report: the top archetype's page, with the two runners-up and the actions. */
@Composable
fun ArchetypeReportScreen(report: Report, onClose: () -> Unit, onRetry: () -> Unit, onLeaveFeedback: () -> Unit) {
    Scaffold(modifier = Modifier.fillMaxSize().systemBarsPadding(), topBar = { ResultTopBar(onClose = onClose) }) { innerPadding ->
        ArchetypeDetailContent(report.primary, report.secondary1 to report.secondary2, false, onClose, onRetry, onLeaveFeedback)(innerPadding)
    }
}
