package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.accountsettings.ui.primaryButtonContent
import app.accountsettings.ui.secondaryButtonContent
import app.accountsettings.ui.tertiaryButtonContent
import app.theme.ColorPalette
import com.norririx.selbevex.R

// The button rows of the account settings' dialogs (ButtonsDialogLambda kinds 1 and 2), with the
// first commit's button labels (ButtonContent.kt).

/** The log-out dialog's buttons: cancel, then log out. */
@Composable
fun ShowSecondaryActions(onCancel: () -> Unit, onLogout: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onCancel, content = secondaryButtonContent)
        TextButton(onLogout, content = primaryButtonContent)
    }
}

/** The delete dialog's buttons: cancel, then delete and log out. */
@Composable
fun ShowBottomActions(onCancel: () -> Unit, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onCancel, content = tertiaryButtonContent)
        TextButton(onDelete) {
            Text(stringResource(R.string.delete_and_logout), color = ColorPalette.accent, style = MaterialTheme.typography.titleMedium)
        }
    }
}
