package app.selbevex.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R

/**
 * Asks for feedback on a result page: the headline and a button that opens the feedback page.
 * In a dialog the button is left out.
 */
@Composable
fun FeedbackCard(modifier: Modifier = Modifier, headlineId: Int, onLeaveFeedback: () -> Unit, isDialog: Boolean = false) {
    Column(modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(headlineId), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium)
        if (!isDialog) {
            Button(onClick = onLeaveFeedback, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.result_feedback_button))
            }
        }
    }
}
