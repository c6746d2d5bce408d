/*
 * Lays out a Box with a scrolling column of title, fields, submit button and links, and a back
 * arrow on top. A closable dialog is added while error is non-null. Four remembered states hold
 * the two texts and their invalid flags. They go to ArchetypeScreens.loginFields and also decide
 * whether submit is enabled. Submitting hands the current email and password strings to onSubmit.
 */
package screens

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

/**
 * An email-and-password form: the sign-up form by default, the log-in and re-authentication
 * forms with their own texts. Submit is enabled once both fields are filled and pass their checks.
 */
@Composable
fun drawInputForm(
    onBack: () -> Unit,
    onSubmit: (Any?, Any?) -> Unit,
    onLinkClick: () -> Unit,
    onDismissError: () -> Unit,
    error: ErrorInfo?,
    titleRes: Int = R.string.signup_title,
    buttonRes: Int = R.string.signup_button,
    linkRes: Int = R.string.already_registered,
    onSecondLinkClick: (() -> Unit)? = null,
    secondLinkRes: Int = R.string.sign_up_link,
) {
    // Plain remember keeps the texts across recompositions, but they start empty again once the
    // form leaves composition.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Both flags start false, so at first only the empty texts keep submit disabled.
    val invalidEmail = remember { mutableStateOf(false) }
    val invalidPassword = remember { mutableStateOf(false) }
    // Box draws later children over earlier ones, so the back arrow and the dialog sit above the
    // column.
    Box(Modifier.fillMaxSize().statusBarsPadding()) {
        // The 56 dp top padding keeps the title clear of the back arrow in the top corner.
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).imePadding().padding(top = 56.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(titleRes),
                Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
            ArchetypeScreens.loginFields(email, password, invalidEmail, invalidPassword)
            Spacer(Modifier.height(24.dp))
            // Submit needs both flags false and both texts non-empty. For example, "a@b" with an
            // empty password stays disabled.
            TextActionButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(buttonRes),
                enabled = !invalidEmail.value && !invalidPassword.value &&
                    email.value.isNotEmpty() && password.value.isNotEmpty(),
                onClick = { onSubmit(email.value, password.value) },
                contentColor = null, containerColor = null, textStyle = null, colors = null, composer = currentComposer, changed = 0, defaults = 116,
            )
            // The first link is always shown.
            TextButton(onClick = onLinkClick) { Text(stringResource(linkRes)) }
            // The second link and secondLinkRes appear only when onSecondLinkClick is given.
            if (onSecondLinkClick != null) TextButton(onClick = onSecondLinkClick) { Text(stringResource(secondLinkRes)) }
        }
        // Padding comes before clickable, so only the icon itself, not its padding, takes the tap.
        Image(
            painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.padding(12.dp, 20.dp).clickable(onClick = onBack),
        )
        // The dialog stays until the caller clears error, normally from onDismissError.
        if (error != null) {
            ClosableDialog(Modifier.fillMaxWidth().padding(16.dp), error.title, error.message, onDismissError)
        }
    }
}
