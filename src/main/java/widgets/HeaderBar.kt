/*
 * Renders a string resource as one centred line of medium-title text in the palette's
 * on-background colour.
 */
package widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.theme.ColorPalette

/** The task line above a game board (CalculatorScreens.HomeScreen, DashboardScreen). */
@Composable
fun HeaderBar(modifier: Modifier, textRes: Int) {
    // The padding is chained after the caller's modifier, so the caller's size and placement apply
    // first and the text sits 24 dp in from each side.
    Text(
        stringResource(textRes),
        modifier.padding(horizontal = 24.dp),
        color = ColorPalette.onBackground,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium,
    )
}
