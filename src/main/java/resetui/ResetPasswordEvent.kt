package resetui

/**
 * What the reset-password screen sends to ResetPasswordViewModel.onEvent.
 */
sealed interface ResetPasswordEvent {
    data object CloseClicked : ResetPasswordEvent
    data class ResetRequest(val email: String) : ResetPasswordEvent
    data object BackClicked : ResetPasswordEvent
    data object ErrorDismissed : ResetPasswordEvent
}
