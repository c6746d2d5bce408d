/*
 * Draws a test report's header as a Box that overlays two children. The close button is aligned to
 * the start, and the title is centred across the full width of the bar, so the button's width does
 * not shift it.
 */
package app.archetype2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R

/** The top bar of a test report: its title and a close button. */
@Composable
fun ResultTopBar(onClose: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterStart)) {
            // The content description gives the icon-only button a spoken label, while the tint
            // matches the title's text colour.
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.test_close), tint = ColorPalette.text)
        }
        // Centring on the Box rather than the space left over by the button keeps the title at the
        // true middle of the bar.
        Text(stringResource(R.string.test_report_title), color = ColorPalette.text, modifier = Modifier.align(Alignment.Center))
    }
}
