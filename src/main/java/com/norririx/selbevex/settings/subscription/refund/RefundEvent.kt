package com.norririx.selbevex.settings.subscription.refund

/**
 * Clicks on the refund screen, with its yes/no survey; EventHandler index 15 handles them.
 */
sealed interface RefundEvent {
    data object EventDismiss : RefundEvent
    data object EventHowItWorks : RefundEvent
    data object EventGetARefund : RefundEvent
    data object EventYes : RefundEvent
    data object EventNo : RefundEvent
}
