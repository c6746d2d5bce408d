package app.compose.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import tutorial.StateCallbacks

/**
 * Shared screen pieces named by many screens. Each area adds the members its screens call.
 */
object ArchetypeScreens {

    /**
     * The email and password fields of the auth forms. Typing checks the email pattern and the
     * password length (StateCallbacks 2 and 1) and sets the two error flags.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun loginFields(
        email: MutableState<String>,
        password: MutableState<String>,
        invalidEmail: MutableState<Boolean>,
        invalidPassword: MutableState<Boolean>,
        showPassword: Boolean = true,
    ) {
        val onEmail = remember(email, invalidEmail) {
            StateCallbacks(email as MutableState<Any>, invalidEmail as MutableState<Any>, 2)
        }
        val onPassword = remember(password, invalidPassword) {
            StateCallbacks(password as MutableState<Any>, invalidPassword as MutableState<Any>, 1)
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = email.value,
                onValueChange = { onEmail(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.email_hint)) },
                isError = invalidEmail.value,
                supportingText = if (invalidEmail.value) ({ Text(stringResource(R.string.invalid_email)) }) else null,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            if (showPassword) passwordField(password, invalidPassword, R.string.password_hint, { onPassword(it) })
        }
    }

    /** The same two fields, under the name the screen lambdas use. */
    @Composable
    fun showLoginForm(
        email: MutableState<String>,
        password: MutableState<String>,
        invalidEmail: MutableState<Boolean>,
        invalidPassword: MutableState<Boolean>,
    ) = loginFields(email, password, invalidEmail, invalidPassword)

    @Composable
    fun passwordField(
        password: MutableState<String>,
        invalid: MutableState<Boolean>,
        labelRes: Int,
        onValueChange: (String) -> Unit,
    ) {
        OutlinedTextField(
            value = password.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            label = { Text(stringResource(labelRes)) },
            isError = invalid.value,
            supportingText = if (invalid.value) ({ Text(stringResource(R.string.password_too_short)) }) else null,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
    }
}
