/*
 * Lays out a support answer as a full-width column: an optional message, the contact address in
 * the link colour, and a button that hands its click straight to the caller's onSendEmail.
 */
package app.selbevex.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R

/**
 * The answer's text and the support address, with a button that writes to support
 * (ScreenContentLambda tag 1).
 */
@Composable
fun SupportContent(messageRes: Int, contactEmail: String, onSendEmail: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // A message id of 0 skips both the text and its 8 dp spacer, so the address moves to the
        // top of the column.
        if (messageRes != 0) {
            Text(stringResource(messageRes), color = ColorPalette.textColor, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(8.dp))
        }
        Text(contactEmail, color = ColorPalette.linkColor, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        // The button only forwards the click; building the mail is left to onSendEmail.
        OutlinedButton(onClick = onSendEmail) { Text(stringResource(R.string.support_send), color = ColorPalette.textColor) }
    }
}
