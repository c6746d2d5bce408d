package com.norririx.selbevex.settings.subscription

/**
 * Clicks on the manage-subscription screen; EventHandler index 13 handles them.
 */
sealed interface ManageSubscriptionEvent {
    data object EventProceedWithRefund : ManageSubscriptionEvent
    data object EventGetARefund : ManageSubscriptionEvent
    data object EventCancelSubscription : ManageSubscriptionEvent
    data object EventCancelWebSubscription : ManageSubscriptionEvent
}
