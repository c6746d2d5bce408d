package signup.ui

/**
 * Where the sign-up screen asks to go next (collected by SignupEventsCollector).
 */
sealed interface SignupEvent {
    data object Login : SignupEvent
    data object AccountSettings : SignupEvent
    data object Onboarding : SignupEvent
    data object Back : SignupEvent
}
