/*
 * Two small icon composables: a tinted check icon beside the text of a string resource, and a
 * muted info icon on its own, both with 8 dp padding.
 */
package app.compose.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/** A check icon with a line of text. */
@Composable
fun showDefaultIcon(textRes: Int) {
    // Vertical centring keeps the icon level with the text line, and the 8 dp outer padding is the
    // same as the placeholder icon's.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text.
        Icon(Icons.Filled.Check, contentDescription = null, tint = ColorPalette.accent)
        // textRes must be a valid string resource id, because stringResource throws for an unknown
        // one.
        Text(stringResource(textRes), color = ColorPalette.text, modifier = Modifier.padding(start = 8.dp))
    }
}

/** An info icon standing in where the text is not shown. */
@Composable
fun showPlaceholderIcon() {
    Icon(Icons.Filled.Info, contentDescription = null, tint = ColorPalette.muted, modifier = Modifier.padding(8.dp))
}
