/*
 * Models what the change-password screen sends: three object signals and a request carrying the
 * current, new and confirmation passwords as typed.
 */
package changepasswordui

/**
 * What the change-password screen sends to ChangePasswordViewModel.onEvent.
 */
sealed interface ChangePasswordEvent {
    data object BackClicked : ChangePasswordEvent
    data object ErrorDismissed : ChangePasswordEvent
    data object ForgotPasswordClicked : ChangePasswordEvent
    data class ChangePasswordRequest(
        val current: String,
        val newPassword: String,
        val confirm: String,
    ) : ChangePasswordEvent
}
