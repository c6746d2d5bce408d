/*
 * Lays out the change-password page as a scrolling column with the title, three password fields
 * and the submit button, and draws the back icon and any error dialog over it in one Box. Each
 * field's text and invalid flag live in remembered states. Every change to a field goes through
 * that field's StateCallbacks, and the submit button reads the same states to decide whether it is
 * enabled.
 */
package forms

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth2.ComposeUiUtils.TextActionButton
import androidx.compose.runtime.currentComposer
import app.compose.screen.ArchetypeScreens
import app.compose.screen.ClosableDialog
import com.norririx.selbevex.R
import errors.ErrorInfo
import tutorial.StateCallbacks

/**
 * The change-password form: the current password, the new one and the new one again. Each field
 * is checked for the 6-character minimum as it is typed; submit hands the three to onSubmit.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun drawLoginForm(
    onSubmit: (String, String, String) -> Unit,
    onBack: () -> Unit,
    onForgotPassword: () -> Unit,
    onDismissError: () -> Unit,
    error: ErrorInfo?,
) {
    // Index 0 holds the current password, 1 the new one and 2 the confirmation, in the same order
    // as labels and as onSubmit's arguments. remember keeps the typed text across recompositions.
    val fields = remember { List(3) { mutableStateOf("") } }
    val invalid = remember { List(3) { mutableStateOf(false) } }
    val labels = listOf(R.string.current_password_hint, R.string.new_password_hint, R.string.confirm_password_hint)
    Box(Modifier.fillMaxSize().statusBarsPadding()) {
        // imePadding keeps the focused field above the keyboard. The 56 dp top padding puts the
        // title below the back icon that the Box draws at the top left.
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).imePadding().padding(top = 56.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.change_password_title),
                Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
            Column(Modifier.padding(horizontal = 16.dp)) {
                for (i in 0..2) {
                    // Keyed on i, each field keeps one callback object that holds its own text and
                    // flag states. The casts to MutableState<Any> are why the unchecked-cast
                    // warning is suppressed.
                    val check = remember(i) {
                        StateCallbacks(fields[i] as MutableState<Any>, invalid[i] as MutableState<Any>, 1)
                    }
                    ArchetypeScreens.passwordField(fields[i], invalid[i], labels[i]) { check(it) }
                }
            }
            TextButton(onClick = onForgotPassword) { Text(stringResource(R.string.forgot_password)) }
            Spacer(Modifier.height(8.dp))
            // The button is enabled only when all three texts are non-empty and no flag is set.
            // For example, with three filled fields and the second flagged, the button stays
            // disabled until that flag clears.
            TextActionButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.change_password_title),
                enabled = fields.all { it.value.isNotEmpty() } && invalid.none { it.value },
                onClick = { onSubmit(fields[0].value, fields[1].value, fields[2].value) },
                contentColor = null, containerColor = null, textStyle = null, colors = null, composer = currentComposer, changed = 0, defaults = 116,
            )
        }
        Image(
            painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.padding(12.dp, 20.dp).clickable(onClick = onBack),
        )
        // Drawn last in the Box, so the dialog sits above the form. Dismissing it calls
        // onDismissError, and the dialog stays until the caller passes a null error.
        if (error != null) {
            ClosableDialog(Modifier.fillMaxWidth().padding(16.dp), error.title, error.message, onDismissError)
        }
    }
}
