/*
 * Shows a string resource as centred, secondary-coloured text, so text must be a valid string
 * resource id.
 */
package ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * The centred line under a question title.
 */
@Composable
fun SubtitleText(text: Int, modifier: Modifier = Modifier) {
    // Padding comes after fillMaxWidth, so the 16 dp sides inset the text within the full width,
    // and there is no bottom padding.
    Text(
        text = stringResource(text),
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
        color = AppColors.textSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}
