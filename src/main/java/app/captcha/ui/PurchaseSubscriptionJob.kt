/*
 * Logs a paywall click analytics event for the currently selected subscription and then starts the
 * billing purchase flow for that product on the given activity. It does nothing when no
 * subscription is selected.
 */
package app.captcha.ui

import android.app.Activity

import app.analytics.AnalyticsEvent

import com.norririx.selbevex.onboarding.paywall.PaywallViewModel

import java.util.Locale

internal suspend fun PaywallViewModel.purchaseSubscription(activity: Activity) {
    val productId = uiState.value.activeSubscriptionId ?: return
    val activeSubscription = uiState.value.subscriptions.firstOrNull {
        it.productId == productId
    }
    analytics.logEvent(
        AnalyticsEvent(
            "paywall_screen_click",
            mapOf(
                "placement" to paywallRoute.placement?.lowercase(Locale.ROOT).orEmpty(),
                "click_subscription" to activeSubscription?.periodAnalytic.orEmpty()
            )
        )
    )
    billingRepository.launchPurchaseFlow(activity, productId)
}
