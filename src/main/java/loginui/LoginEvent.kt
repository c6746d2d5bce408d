package loginui

/**
 * What the login screen sends to LoginViewModel.onEvent.
 */
sealed interface LoginEvent {
    data class LoginRequest(val email: String, val password: String) : LoginEvent
    data object SignUpClicked : LoginEvent
    data object ForgotPasswordClicked : LoginEvent
    data object BackClicked : LoginEvent
    data object ErrorDismissed : LoginEvent
}
