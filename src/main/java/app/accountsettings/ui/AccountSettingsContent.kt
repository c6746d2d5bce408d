/*
 * Passes its eight arguments unchanged and in the same order to ShowQuestionCard, giving the
 * account settings screen one composable that takes the callbacks, the optional error and the
 * user's email.
 */
package app.accountsettings.ui

import androidx.compose.runtime.Composable
import errors.ErrorInfo
import app.ui3.ShowQuestionCard

@Composable
fun AccountSettingsContent(
    onCreateAccount: () -> Unit,
    onDelete: () -> Unit,
    onLogout: () -> Unit,
    onChangePassword: () -> Unit,
    onBack: () -> Unit,
    onCloseError: () -> Unit,
    errorMessage: ErrorInfo?,
    userEmail: String
) {
    ShowQuestionCard(
        onCreateAccount,
        onDelete,
        onLogout,
        onChangePassword,
        onBack,
        onCloseError,
        errorMessage,
        userEmail
    )
}
