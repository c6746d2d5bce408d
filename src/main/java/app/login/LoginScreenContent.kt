/*
 * Holds the login screen's callbacks and current error. When invoked as a composable, it passes
 * them unchanged to CalculatorScreens.LoginForm.
 */
package app.login

import androidx.compose.runtime.Composable
import app.ui.screens2.CalculatorScreens
import errors.ErrorInfo

class LoginScreenContent(
        val onForgetPass: () -> Unit,
        val onLogin: (String, String) -> Unit,
        val onSignUp: () -> Unit,
        val onBack: () -> Unit,
        val onCloseError: () -> Unit,
        val error: ErrorInfo?
) {

    /**
     * Because invoke is an operator, an instance is called like a composable function.
     */
    @Composable
    operator fun invoke() {
        CalculatorScreens.LoginForm(
                onForgetPass = onForgetPass,
                onLogin = onLogin,
                onSignUp = onSignUp,
                onBack = onBack,
                onCloseError = onCloseError,
                error = error
        )
    }
}
