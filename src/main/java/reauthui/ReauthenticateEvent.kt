/*
 * User actions sent from the screen; only the request carries data, the entered credentials.
 */
package reauthui

/**
 * What the re-authentication screen sends to ReauthenticateViewModel.onEvent.
 */
sealed interface ReauthenticateEvent {
    data object BackClicked : ReauthenticateEvent
    data object ErrorDismissed : ReauthenticateEvent
    data object ForgotPasswordClicked : ReauthenticateEvent
    data class ReauthenticateRequest(val email: String, val password: String) : ReauthenticateEvent
}
