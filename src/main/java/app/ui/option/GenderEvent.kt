package app.ui.option

import onboarding.OnboardingEvent

/**
 * Events of the personalized gender screen.
 */
abstract class GenderEvent : OnboardingEvent() {
    object OnContinue : GenderEvent()
}
