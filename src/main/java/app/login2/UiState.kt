package app.login2

import uierror.ErrorInfo

/**
 * Both text fields, oldUserId and error may be null, and equality covers every field.
 */
data class UiState(
    val loading: Boolean,
    val email: String?,
    val password: String?,
    val oldUserId: String?,
    val error: ErrorInfo?,
)
