package app.captcha.ui

/**
 * Events of the paywall: what the screen reports to its view model (Buy, SubscriptionSelected
 * and the PaywallUiEvent kinds), and what the view model asks its navigation to do.
 */
abstract class PaywallEvent {
    /**
     * The onboarding paywall is done; the loader follows.
     */
    object OnboardingFinished : PaywallEvent()

    /**
     * Back to the screen that opened the paywall.
     */
    object Close : PaywallEvent()

    object Terms : PaywallEvent()

    object Privacy : PaywallEvent()
}
