/*
 * Immutable login state: loading flag, credentials, previous user id and optional error.
 */
package app.login2

import errors.ErrorInfo

data class LoginUiState(
    val loading: Boolean,
    val email: String?,
    val password: String?,
    val oldUserId: String?,
    val error: ErrorInfo?,
)
