/*
 * Each screen builds its callbacks from one onEvent function, remembers them keyed on onEvent, and
 * hands them with the state's error to a content composable, then draws LoadingOverlay with the
 * state's loading flag. drawResultSheet keeps the typed email in local state and reports it only
 * through onReset as a map keyed "email". Because of the remember keys, the callbacks are rebuilt
 * only when a different onEvent is passed.
 */
package app.auth.ui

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.ResetPasswordUiState
import app.auth.events.ComposeLambdaAdapter
import app.auth.events.EventFunction0
import app.auth.events.ThreePassEventAdapter
import app.auth2.ComposeUiUtils.TextActionButton
import app.compose.screen.ArchetypeScreens
import app.compose.screens.SwitchFunction1
import app.compose.screen.ClosableDialog
import com.norririx.selbevex.R
import components.LoadingOverlay
import errors.ErrorInfo
import forms.drawLoginForm
import passwordstate.ChangePasswordState
import screens.drawInputForm
import signup.SignupEvent
import signup.SignupUiState

/** The sign-up screen: email and password, a link to log in instead. */
@Composable
fun SignupScreen(uiState: SignupUiState, onEvent: (Any?) -> Unit) {
    // The email and password come in as Any? and are cast to String before SignupCredentials is
    // built. The adapter is invoked at once with the current composer and 0.
    ComposeLambdaAdapter(
        remember(onEvent) { { onEvent(SignupEvent.BackClicked) } },
        remember(onEvent) { { email: Any?, password: Any? -> onEvent(SignupEvent.SignupCredentials(email as String, password as String)) } },
        remember(onEvent) { { onEvent(SignupEvent.LoginClicked) } },
        remember(onEvent) { { onEvent(SignupEvent.ErrorDismissed) } },
        uiState.error,
        0,
    )(currentComposer, 0)
    // The loading flag is passed on as it is, after the form has been composed.
    LoadingOverlay(uiState.loading)
}

/** The reset-password screen: an email to send the reset link to, then a note that it was sent. */
@Composable
fun ResetPasswordScreen(uiState: ResetPasswordUiState, onEvent: (Any?) -> Unit) {
    // The typed email goes to the view model as a ResetRequest (SwitchFunction1 variant 17 over the
    // screen's ViewModelEventAdapter).
    val submitEmail = remember(onEvent) { SwitchFunction1(onEvent, 17) }
    // If the map has no "email" entry, orEmpty sends an empty string. enabled is the inverse of
    // showSuccess, so true there passes false.
    ScreenContent(
        remember(submitEmail) { { fields -> submitEmail(fields["email"].orEmpty()) } },
        remember(onEvent) { EventInvoker(onEvent, 0) },
        remember(onEvent) { EventInvoker(onEvent, 2) },
        remember(onEvent) { EventInvoker(onEvent, 1) },
        uiState.error,
        !uiState.showSuccess,
        0,
        0,
    )()
    LoadingOverlay(uiState.loading)
}

/**
 * The reset form. onReset gets the typed fields by name ("email"); once the link is sent (enabled
 * false) the sheet shows the note and the way back to log in.
 */
@Composable
fun drawResultSheet(
    onReset: (Map<String, String>) -> Unit,
    onBack: () -> Unit,
    onLogin: () -> Unit,
    onCloseError: () -> Unit,
    error: ErrorInfo?,
    enabled: Boolean,
) {
    // These states use plain remember, so typed text lasts across recompositions but is lost when
    // the sheet leaves composition.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val invalidEmail = remember { mutableStateOf(false) }
    // Box draws its children in order, so the back image and any error dialog are drawn over the
    // column.
    Box(Modifier.fillMaxSize().statusBarsPadding()) {
        Column(
            Modifier.fillMaxWidth().imePadding().padding(top = 56.dp, start = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.reset_password_title), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(8.dp))
            // The text switches between the instructions and the sent note on the same enabled
            // flag that hides the form.
            Text(
                stringResource(if (enabled) R.string.reset_password_text else R.string.reset_password_sent),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            if (enabled) {
                // Only the email field of the shared pair is shown here.
                ArchetypeScreens.loginFields(email, password, invalidEmail, remember { mutableStateOf(false) }, showPassword = false)
                Spacer(Modifier.height(16.dp))
                // The button is enabled only for a non-empty email that invalidEmail has not
                // flagged. For example, "a@b" with the flag false enables it. A click sends a
                // one-entry map under "email", the key ResetPasswordScreen reads.
                TextActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.reset_password_button),
                    enabled = email.value.isNotEmpty() && !invalidEmail.value,
                    onClick = { onReset(mapOf("email" to email.value)) },
                    contentColor = null, containerColor = null, textStyle = null, colors = null, composer = currentComposer, changed = 0, defaults = 116,
                )
            }
            // This button appears both before and after the link is sent.
            TextButton(onClick = onLogin) { Text(stringResource(R.string.back_to_login)) }
        }
        // Padding comes before clickable, so the padding sits outside the clickable area.
        Image(
            painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.padding(12.dp, 20.dp).clickable(onClick = onBack),
        )
        // Closing the dialog only calls onCloseError. It stays visible until the caller passes a
        // null error.
        if (error != null) {
            ClosableDialog(Modifier.fillMaxWidth().padding(16.dp), error.title, error.message, onCloseError)
        }
    }
}

/** The change-password screen: the current password, then the new one twice. */
@Composable
fun ChangePasswordScreen(uiState: ChangePasswordState, onEvent: (Any?) -> Unit) {
    // The three EventFunction0 instances differ only in variant numbers 2, 1 and 0, in that order.
    // Unlike SignupScreen, two trailing zeros are passed.
    ComposeLambdaAdapter(
        remember(onEvent) { ThreePassEventAdapter(onEvent) },
        remember(onEvent) { EventFunction0(onEvent, 2) },
        remember(onEvent) { EventFunction0(onEvent, 1) },
        remember(onEvent) { EventFunction0(onEvent, 0) },
        uiState.error,
        0,
        0,
    )(currentComposer, 0)
    // Here the loading flag is read from isLoading.
    LoadingOverlay(uiState.isLoading)
}
