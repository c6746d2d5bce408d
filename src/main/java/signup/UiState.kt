/*
 * Holds a snapshot of the sign-up screen, where every field except loading may be null.
 */
package signup

import errors.ErrorInfo

data class SignupUiState(
    val loading: Boolean,
    val email: String?,
    val password: String?,
    val oldUserId: String?,
    val error: ErrorInfo?
)
