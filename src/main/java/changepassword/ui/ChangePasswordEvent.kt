package changepassword.ui

/**
 * Where the change-password screen asks to go next (collected by ChangePasswordEventsCollector).
 */
sealed interface ChangePasswordEvent {
    data object ResetPassword : ChangePasswordEvent
    data object AccountSettings : ChangePasswordEvent
    data object Back : ChangePasswordEvent
}
