package welcomeevents

import welcome.ui.WelcomeUiEvent

/** Turns the welcome screen's clicks into the view model's events. */
class WelcomeEventHandler(private val onEvent: (WelcomeUiEvent) -> Unit) {
    fun onPrimaryClick() = onEvent(WelcomeUiEvent.ContinueClicked)
    fun onSecondaryClick() = onEvent(WelcomeUiEvent.HaveAccountClicked)
    fun onTermsClick() = onEvent(WelcomeUiEvent.TermsClicked)
    fun onPrivacyClick() = onEvent(WelcomeUiEvent.PrivacyClicked)
    fun onMessageDismiss() = onEvent(WelcomeUiEvent.ErrorDismissed)
}
