package login.ui

/**
 * Where the login screen asks to go next (collected by LoginEventsCollector).
 */
sealed interface LoginEvent {
    data object Signup : LoginEvent
    data object Onboarding : LoginEvent
    data object Lobby : LoginEvent
    data object ResetPassword : LoginEvent
    data object Back : LoginEvent
    data object AccountSettings : LoginEvent
}
