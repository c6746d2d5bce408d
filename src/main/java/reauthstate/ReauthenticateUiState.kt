/*
 * Immutable snapshot of the re-authentication form; oldUserId is kept alongside the entered
 * credentials.
 */
package reauthstate

import errors.ErrorInfo

data class ReauthenticateUiState(
    val loading: Boolean,
    val email: String?,
    val password: String?,
    val oldUserId: String?,
    val error: ErrorInfo?,
)
