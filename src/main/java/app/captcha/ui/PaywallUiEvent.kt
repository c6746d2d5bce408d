package app.captcha.ui

import android.content.Context

/**
 * What the paywall screen reports: a purchase of the selected plan, a plan choice, close, and
 * the two links.
 */
abstract class PaywallUiEvent : PaywallEvent() {
    data class Purchase(val context: Context, val productId: String?) : PaywallUiEvent()

    data class SelectPlan(val subscription: Subscription) : PaywallUiEvent()

    object Close : PaywallUiEvent()

    object OpenTermsOfUse : PaywallUiEvent()

    object OpenPrivacyPolicy : PaywallUiEvent()
}
