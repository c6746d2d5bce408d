/*
 * Packages one subscription with its display flags and event callback as a composable function
 * value, so SubscriptionItem can fill any @Composable () -> Unit slot.
 */
package app.captcha.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* Re-runs the subscription item with the captured arguments. */
class PaywallContentLambda(private val modifier: Modifier, private val sub: Subscription, private val showPrices: Boolean, private val isCloseEnabled: Boolean, private val noConnection: Boolean, private val onEvent: (PaywallEvent) -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passes the captured values on unchanged, in constructor order.
        SubscriptionItem(modifier, sub, showPrices, isCloseEnabled, noConnection, onEvent)
    }
}
