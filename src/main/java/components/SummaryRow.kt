/*
 * Shows one earlier IQ result as a rounded card row: its position counted from 1, the date filling
 * the spare width, and the score in the highlight colour.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import iqintro.ScoreEntry

/** One earlier IQ result: its number, date and score. */
@Composable
fun SummaryRow(index: Int, row: ScoreEntry) {
    Row(
        Modifier.fillMaxWidth().background(ColorPalette.cardBackground, MaterialTheme.shapes.medium)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // index counts from zero, so index 0 is shown as "1.".
        Text("${index + 1}.", color = ColorPalette.secondaryText, modifier = Modifier.padding(end = 12.dp))
        // weight(1f) gives the date all the width that the number and the score leave free, which
        // pushes the score to the right edge.
        Text(row.date, color = ColorPalette.text, modifier = Modifier.weight(1f))
        Text(row.score.toString(), color = ColorPalette.highlight)
    }
}
