/*
 * Binds one subscription to the event callback, giving a no-argument handler that reports that
 * subscription as selected.
 */
package app.captcha.ui

public class SubscriptionSelectAction(
    private val onEvent: (PaywallEvent) -> Unit,
    private val sub: Subscription,
) : () -> Unit {
    public override fun invoke() {
        onEvent(SubscriptionSelected(sub))
    }
}
