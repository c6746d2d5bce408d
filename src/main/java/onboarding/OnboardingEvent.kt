package onboarding

/**
 * What an onboarding question screen reports to its view model: an answer, or a plain continue.
 */
abstract class OnboardingEvent {
    object Continue : OnboardingEvent()
}

/**
 * Continue from a screen that asks nothing.
 */
object DefaultEvent : OnboardingEvent()
