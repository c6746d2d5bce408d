/*
 * Passes the email and password state values to the login callback when invoked.
 */
package app.login

import androidx.compose.runtime.MutableState

class LoginActionHandler(
        val onAction: (String, String) -> Unit,
        val email: MutableState<String>,
        val password: MutableState<String>,
        val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Values are read at call time, not at construction.
            0, 1 -> onAction(email.value, password.value)
            else -> onAction(email.value, password.value)
        }
    }
}
