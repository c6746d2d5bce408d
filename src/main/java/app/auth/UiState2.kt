/*
 * Reset-password screen state: loading and success flags, optional email and error; toString
 * labels it UiState.
 */
package app.auth

import errors.ErrorInfo

data class ResetPasswordUiState(
    val loading: Boolean,
    val showSuccess: Boolean,
    val email: String?,
    val error: ErrorInfo?
) {
    override fun toString() =
        "UiState(loading=$loading, showSuccess=$showSuccess, email=$email, error=$error)"
}
