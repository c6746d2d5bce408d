/*
 * Forces a remote config fetch, then reloads the billing client's products.
 */
package app.captcha.ui

import com.norririx.selbevex.onboarding.paywall.PaywallViewModel

internal suspend fun PaywallViewModel.refreshProducts() {
    remoteConfig.fetch(forceFetch = true)

    billingRepository.client.refreshProducts()
}
