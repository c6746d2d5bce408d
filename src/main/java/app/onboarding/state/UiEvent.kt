package app.onboarding.state

/**
 * The answer events in this package are onboarding events.
 */
typealias UiEvent = onboarding.OnboardingEvent
