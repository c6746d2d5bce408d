package welcome.ui

/**
 * Where the welcome screen asks to go next (collected by WelcomeEventsCollector).
 */
sealed interface WelcomeAuthEvent {
    data object PrivacyPolicyEvent : WelcomeAuthEvent
    data object TermsEvent : WelcomeAuthEvent
    data object Login : WelcomeAuthEvent
    data object Signup : WelcomeAuthEvent
    data object ResetPassword : WelcomeAuthEvent
    data object Onboarding : WelcomeAuthEvent
    data object Paywall : WelcomeAuthEvent
    data object Lobby : WelcomeAuthEvent
}

/** The onboarding variants a guest is sent to, as remote config and the plan decide. */
data object ConfigOnboarding : WelcomeAuthEvent
data object PersonalizedOnboarding : WelcomeAuthEvent
data object DefaultOnboarding : WelcomeAuthEvent

/**
 * What the welcome screen sends to WelcomeAuthViewModel.onEvent.
 */
sealed interface WelcomeUiEvent {
    data object ContinueClicked : WelcomeUiEvent
    data object HaveAccountClicked : WelcomeUiEvent
    data object TermsClicked : WelcomeUiEvent
    data object PrivacyClicked : WelcomeUiEvent
    data object ErrorDismissed : WelcomeUiEvent
    data object CreateAccountClicked : WelcomeUiEvent
    data object SkipClicked : WelcomeUiEvent
    data object BackClicked : WelcomeUiEvent
}
