/*
 * Draws a pause card whose three full-width buttons only call back to the caller: Resume is
 * filled, while Restart and the leave button are outlined. Only the leave label varies. leaveText
 * is a string resource id, so each test can name its own way out.
 */
package app.iq.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R

/** The pause menu of a test (IQ, ADHD, archetype): resume, restart, and leave. */
@Composable
fun TestPauseScreen(leaveText: Int, onResume: () -> Unit, onRestart: () -> Unit, onLeave: () -> Unit) {
    // The rounded surface background is applied before the padding, so the colour also fills the
    // 24 dp margin and the card's shape encloses all the buttons.
    Column(
        Modifier.fillMaxWidth().background(ColorPalette.surface, MaterialTheme.shapes.large).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.test_paused), color = ColorPalette.text, style = MaterialTheme.typography.headlineSmall)
        Button(onClick = onResume, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.test_resume)) }
        OutlinedButton(onClick = onRestart, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.test_restart)) }
        OutlinedButton(onClick = onLeave, modifier = Modifier.fillMaxWidth()) { Text(stringResource(leaveText)) }
    }
}
