/*
 * Immutable snapshot of the change-password form: a loading flag, three password fields and an
 * optional error.
 */
package passwordstate

import errors.ErrorInfo

data class ChangePasswordState(
    val isLoading: Boolean,
    val currentPassword: String?,
    val newPassword: String?,
    val confirmPassword: String?,
    val error: ErrorInfo?,
)
