/*
 * Covers its parent with a dimmed black layer and the time_up text in the centre. It takes no
 * parameters, so a caller shows it simply by composing it.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import com.norririx.selbevex.R

/** Drawn over a game board once the time is up (CalculatorScreens.DashboardScreen). */
@Composable
fun StatusOverlay() {
    // This is the same 0.4-alpha black scrim that LoadingOverlay uses, so both overlays darken
    // what lies beneath them equally.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.time_up), color = ColorPalette.text, style = MaterialTheme.typography.headlineMedium)
    }
}
