/*
 * Holds the feedback cards of a result page. ContentCard switches on whether a StatisticState is
 * present: without one it asks a yes/no question, and with one it shows a thank-you line.
 * SubscriptionPrompt is a separate card that offers the feedback page through its single button.
 * Both cards use the same rounded background and padding, and neither keeps state.
 */
package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R
import result.StatisticState

/**
 * The feedback card of a result page. Without a card it asks whether the user liked the test
 * (yes: onClick, no: onLongClick); with one it thanks for the answer.
 */
@Composable
fun ContentCard(modifier: Modifier = Modifier, card: StatisticState? = null, onClick: () -> Unit, onLongClick: () -> Unit) {
    // The caller's modifier comes first, so its size or placement is applied before the fill,
    // background and padding.
    Column(
        modifier.fillMaxWidth().background(ColorPalette.cardBackground, MaterialTheme.shapes.large).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null card means no answer has been given yet.
        if (card == null) {
            Text(stringResource(R.string.result_liked_question), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Yes calls onClick. The two buttons share the row width equally through weight
                // 1f.
                Button(onClick = onClick, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.result_liked_yes)) }
                // No calls onLongClick from an ordinary tap; no long press is involved.
                OutlinedButton(onClick = onLongClick, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.result_liked_no)) }
            }
        } else {
            // After an answer, tapping the thanks text calls onClick again, the same callback as
            // yes.
            Text(
                stringResource(R.string.result_liked_thanks),
                color = ColorPalette.text,
                modifier = Modifier.clickable(onClick = onClick),
            )
        }
    }
}

/** Offers the feedback page once the user has answered the card. */
@Composable
fun SubscriptionPrompt(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier.fillMaxWidth().background(ColorPalette.cardBackground, MaterialTheme.shapes.large).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The prompt text sits above a full-width button that calls onClick.
        Text(stringResource(R.string.result_feedback_prompt), color = ColorPalette.text)
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.result_feedback_button)) }
    }
}
