package app.captcha.ui

import com.norririx.selbevex.onboarding.paywall.PaywallViewModel

/**
 * Observes events from the billing repository.
 */
internal suspend fun PaywallViewModel.observeEvents() {
    // Events are handled one at a time, in arrival order, until the scope is cancelled.
    billingRepository.client.events.collect { onBillingEvent(it) }
}
