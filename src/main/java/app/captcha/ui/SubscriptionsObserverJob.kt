/*
 * Collects the billing client's product details into SubscriptionsCollector, which rebuilds this
 * paywall's UI state.
 */
package app.captcha.ui

import com.norririx.selbevex.onboarding.paywall.PaywallViewModel

/**
 * Observes available subscriptions
 */
internal suspend fun PaywallViewModel.observeSubscriptions() {
    billingRepository.client.productDetails.collect(
        SubscriptionsCollector(this)
    )
}
