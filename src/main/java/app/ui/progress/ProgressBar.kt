/*
 * Stacks a label, a value text and a full-width linear bar in one column that fills the available
 * width; the bar receives progress as a lambda.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/** A labelled bar: the label, the value as text, and the share (0 to 1) as a bar. */
@Composable
fun ProgressBar(modifier: Modifier = Modifier, progress: Float, text: String, textValue: String) {
    Column(modifier.fillMaxWidth()) {
        Row {
            // The label has weight 1 in its Row, so it takes the row's whole width.
            Text(text, color = ColorPalette.secondaryText, modifier = Modifier.weight(1f))
        }
        // The 4 dp vertical padding separates the value from the label above and the bar below.
        Text(textValue, color = ColorPalette.text, modifier = Modifier.padding(vertical = 4.dp))
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
    }
}
