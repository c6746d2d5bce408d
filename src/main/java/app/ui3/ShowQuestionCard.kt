/*
 * Draws the account settings page from an email string and six callbacks; an empty email marks a
 * guest account and decides which buttons show. The column of title, email and buttons sits in a
 * Box, so the back icon and any error dialog are drawn over it.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth2.ComposeUiUtils.TextActionButton
import androidx.compose.runtime.currentComposer
import app.compose.screen.ClosableDialog
import com.norririx.selbevex.R
import errors.ErrorInfo

/**
 * The account settings card: the account's email (or "guest account"), create account for a
 * guest, change password for an email account, log out and delete account.
 */
@Composable
fun ShowQuestionCard(
    onCreateAccount: () -> Unit,
    onDelete: () -> Unit,
    onLogout: () -> Unit,
    onChangePassword: () -> Unit,
    onBack: () -> Unit,
    onCloseError: () -> Unit,
    errorMessage: ErrorInfo?,
    userEmail: String,
) {
    // "" is a guest, which shows the guest label and create account; any other text is shown as
    // the email, with change password and log out.
    val guest = userEmail.isEmpty()
    // statusBarsPadding keeps the column, icon and dialog below the status bar.
    Box(Modifier.fillMaxSize().statusBarsPadding()) {
        // The 64dp top padding leaves room above the title for the back icon, which is drawn at
        // the top left.
        Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 64.dp)) {
            Text(stringResource(R.string.account_settings_title), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.email_hint), style = MaterialTheme.typography.labelLarge)
            Text(if (guest) stringResource(R.string.guest_account) else userEmail, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(24.dp))
            if (guest) {
                // TextActionButton is called in its composer-taking form, with the current
                // composer passed explicitly.
                TextActionButton(Modifier.fillMaxWidth(), stringResource(R.string.create_account), null, true, null, null, null, onCreateAccount, currentComposer, 0, 0x7c)
            } else {
                TextActionButton(Modifier.fillMaxWidth(), stringResource(R.string.change_password_title), null, true, null, null, null, onChangePassword, currentComposer, 0, 0x7c)
                Spacer(Modifier.height(12.dp))
                // Log out only appears for an email account.
                OutlinedButton(onLogout, Modifier.fillMaxWidth()) { Text(stringResource(R.string.log_out)) }
            }
            Spacer(Modifier.height(12.dp))
            // Delete shows for guests and email accounts alike.
            OutlinedButton(onDelete, Modifier.fillMaxWidth()) { Text(stringResource(R.string.delete_account)) }
        }
        // Drawn after the column, so it sits on top and takes taps in its corner.
        Image(
            painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.padding(12.dp, 20.dp).clickable(onClick = onBack),
        )
        // The dialog shows for as long as the caller passes a non-null error, and it is drawn
        // last, above everything else.
        if (errorMessage != null) {
            ClosableDialog(Modifier.fillMaxWidth().padding(16.dp), errorMessage.title, errorMessage.message, onCloseError)
        }
    }
}
