/*
 * Maps an index to one ManageSubscriptionEvent and sends it through the stored handler when
 * invoked: 0 proceed with refund, 1 cancel subscription, 2 get a refund, and anything else cancel
 * web subscription.
 */
package app.passwords

import app.selbevex.dispatch.EventHandler
import com.norririx.selbevex.settings.subscription.ManageSubscriptionEvent

class EventSentLambda(
    val onEventSent: EventHandler,
    val eventIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (eventIndex) {
            0 -> onEventSent(ManageSubscriptionEvent.EventProceedWithRefund)
            1 -> onEventSent(ManageSubscriptionEvent.EventCancelSubscription)
            2 -> onEventSent(ManageSubscriptionEvent.EventGetARefund)
            else -> onEventSent(ManageSubscriptionEvent.EventCancelWebSubscription)
        }
    }
}
