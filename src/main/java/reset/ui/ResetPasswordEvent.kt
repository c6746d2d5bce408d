package reset.ui

/**
 * Where the reset-password screen asks to go next (collected by ResetPasswordEventsCollector).
 */
sealed interface ResetPasswordEvent {
    data object Login : ResetPasswordEvent
    data object AccountSettings : ResetPasswordEvent
    data object Back : ResetPasswordEvent
}
