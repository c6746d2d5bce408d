/*
 * Shows one line of bold text on a rounded, 80% opaque dark purple panel; the caller's modifier
 * comes first, so its size and placement apply outside the panel.
 */
package app.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/** A one-line card under a game's header row (Twin Food: the pairs left). */
@Composable
fun HeaderCard(modifier: Modifier, text: String) {
    // The background is added before the padding, so the 16 by 6 dp padding falls inside the
    // coloured shape.
    Text(
        text,
        modifier
            .background(ColorPalette.DarkPurpleBackground.copy(alpha = 0.8f), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 6.dp),
        color = ColorPalette.onBackground,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyMedium,
    )
}
