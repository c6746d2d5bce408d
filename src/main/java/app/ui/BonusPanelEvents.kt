package app.ui

import onboarding.OnboardingEvent

/**
 * Events of the training boost page of the quiz.
 */
abstract class BonusPanelEvents : OnboardingEvent() {
    object OnBackClick : BonusPanelEvents()
}
