/*
 * Renders a card with the score, an outcome line and an optional button. It keeps no state, and
 * the only event it sends through onEvent is ReportEvent.Continue.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R
import components.AppButton
import report.ReportEvent

/**
 * The lower part of the level result page: the level's score, how it ended and, when showActions,
 * Next level (completed) or Play again, which send ReportEvent.Continue.
 */
@Composable
fun ResultContent(
    modifier: Modifier,
    result: Int,
    isSuccess: Boolean,
    isFail: Boolean,
    showActions: Boolean,
    isCompleted: Boolean,
    onEvent: (ReportEvent) -> Unit,
) {
    // The background is applied before the padding, so the rounded surface includes the 24 dp
    // inset.
    Column(
        modifier.background(ColorPalette.surface, MaterialTheme.shapes.large).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(result.toString(), color = ColorPalette.text, style = MaterialTheme.typography.displayMedium)
        // If both flags are true, isSuccess wins; if neither is set, the outcome line is left out.
        if (isSuccess || isFail) {
            Text(
                stringResource(if (isSuccess) R.string.statistic_level_complete else R.string.statistic_level_failed),
                color = if (isSuccess) ColorPalette.success else ColorPalette.failColor,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        if (showActions) {
            // The label follows isCompleted rather than isSuccess, but both labels send the same
            // ReportEvent.Continue.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(if (isCompleted) R.string.statistic_next_level else R.string.statistic_play_again),
                onClick = { onEvent(ReportEvent.Continue) },
            )
        }
    }
}
