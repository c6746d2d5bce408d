package reauthenticate.ui

/**
 * What the re-authentication screen asks for next (collected by ReauthenticateEventsCollector).
 */
sealed interface ReauthenticateEvent {
    data object ResetPassword : ReauthenticateEvent
    data object ChangePassword : ReauthenticateEvent
    data object AccountSettings : ReauthenticateEvent
    data object AccountDeleted : ReauthenticateEvent
    data class ShowMessage(val message: String) : ReauthenticateEvent
}
