/*
 * Translates clicks on a manage-subscription screen into SubscriptionEvent values sent through an
 * unbuffered channel that the screen collects as eventFlow. It holds no UI state, and three of the
 * four events log a click event to AnalyticsHub before sending.
 */
package com.norririx.selbevex.settings.subscription

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsHub
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import subscription.SubscriptionEvent
import events.Event2
import subscription.CancelClicked
import subscription.DesktopClicked
import subscription.RefundClicked
import subscription.SubscriptionBack

internal class ManageSubscriptionViewModel(
    val analytic: AnalyticsHub,
):ViewModel() {
    val eventChannel = Channel<SubscriptionEvent>()
    val eventFlow: Flow<SubscriptionEvent> = eventChannel.receiveAsFlow()

    fun onEvent(event: ManageSubscriptionEvent) {
        val vm = this
        // EventProceedWithRefund sends SubscriptionBack with no analytics. Each other branch logs
        // first and then sends, so the log is written even when trySend finds no waiting
        // collector.
        when (event) {
            is ManageSubscriptionEvent.EventProceedWithRefund -> vm.eventChannel.trySend(
                SubscriptionBack,
            )

            is ManageSubscriptionEvent.EventGetARefund -> {
                vm.analytic.logEvent(Event2("get_a_refund_clicked"))
                vm.eventChannel.trySend(RefundClicked)
            }

            is ManageSubscriptionEvent.EventCancelSubscription -> {
                vm.analytic.logEvent(Event2("cancel_subscription_clicked"))
                vm.eventChannel.trySend(CancelClicked)
            }

            is ManageSubscriptionEvent.EventCancelWebSubscription -> {
                vm.analytic.logEvent(Event2("cancel_web_subscription_clicked"))
                vm.eventChannel.trySend(DesktopClicked)
            }
        }
    }
}
