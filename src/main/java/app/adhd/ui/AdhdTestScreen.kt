/*
 * Renders one step of the ADHD questionnaire entirely from UiState, holding no state of its own
 * beyond the scroll position. Top to bottom it shows a counter with pause, a progress bar, the
 * animated question title, one row per answer option, and back and next buttons. Every tap becomes
 * an Event passed to onEvent, and the caller decides what changes.
 */
package app.adhd.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.adhd.jobs.AdhdTestTitleContent
import app.theme.ColorPalette
import com.norririx.selbevex.R
import com.norririx.selbevex.adhd.model.Event
import com.norririx.selbevex.adhd.model.UiState

/** The ADHD test: the question, its five answers from never to very often, back, next and pause. */
@Composable
fun AdhdTestScreen(state: UiState, onEvent: (Event) -> Unit) {
    // A negative current is clamped to 0, so for example current = -1 still shows "1 / total" and
    // a progress of one step.
    val index = state.current.coerceAtLeast(0)
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The counter is one-based: index 2 with total 10 shows "3 / 10".
            Text("${index + 1} / ${state.total}", color = ColorPalette.text, modifier = Modifier.weight(1f))
            TextButton(onClick = { onEvent(Event.Pause) }) { Text(stringResource(R.string.test_pause)) }
        }
        // The 1f makes this float division. Index 2 of 10 gives 3 / 10 = 0.3, and the last
        // question gives 1.0.
        LinearProgressIndicator(progress = { (index + 1f) / state.total }, modifier = Modifier.fillMaxWidth())
        // The title animates only when questionId changes, so picking an answer does not retrigger
        // the transition.
        AnimatedContent(targetState = state.questionId, label = "question", content = AdhdTestTitleContent)
        // The options are drawn in their list order, and a row counts as selected when it equals
        // state.selected. A null selection highlights no row.
        state.options.forEach { option ->
            val selected = option == state.selected
            // The order of modifiers matters: background and border are drawn at the row's full
            // size, clickable covers the whole row including its padding, and the padding insets
            // only the icon and text.
            Row(
                Modifier.fillMaxWidth()
                    .background(if (selected) ColorPalette.surfaceVariant else ColorPalette.cardBackground, MaterialTheme.shapes.medium)
                    .then(if (selected) Modifier.border(2.dp, ColorPalette.accent, MaterialTheme.shapes.medium) else Modifier)
                    .clickable { onEvent(Event.Answer(option)) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description and is treated as decorative; the text next
                // to it carries the answer.
                Image(painterResource(option.icon), null, Modifier.size(24.dp))
                Text(stringResource(option.text), color = ColorPalette.text, modifier = Modifier.padding(start = 12.dp))
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Back is disabled on the first question, where index is 0.
            OutlinedButton(onClick = { onEvent(Event.Previous) }, enabled = index > 0, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.test_previous))
            }
            // Next has no enabled condition here, so it can be pressed whether or not an answer is
            // selected.
            Button(onClick = { onEvent(Event.Next) }, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.test_next))
            }
        }
    }
}
