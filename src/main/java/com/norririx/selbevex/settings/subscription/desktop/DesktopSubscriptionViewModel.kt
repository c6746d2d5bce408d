/*
 * Runs the desktop subscription-management screen. A back press puts MailEvent.Sent on a channel
 * that the screen reads through eventFlow. Yes/no survey answers are logged as
 * "manage_subscription_survey_answered" events with the "cancel_web_subscription" placement.
 * Cancelling launches SubscriptionLoadCoroutine in viewModelScope.
 */
package com.norririx.selbevex.settings.subscription.desktop

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsHub
import app.mail.MailEvent
import app.sync.UserSyncRepository
import ui.events.SubscriptionLoadCoroutine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import events.Event2

class DesktopSubscriptionViewModel(
    val userRepository: UserSyncRepository,
    val analytic: AnalyticsHub,
) : ViewModel() {
    /**
     * With default capacity this channel is a rendezvous channel, so trySend delivers only while a
     * collector is waiting on eventFlow; otherwise the event is dropped.
     */
    val events = Channel<MailEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so one screen should collect it.
     */
    val eventFlow = events.receiveAsFlow()

    /**
     * Builds a SubscriptionLoadCoroutine around this view model, invokes it at once, and suspends
     * until it returns.
     */
    suspend fun loadDesktopCoroutine() = SubscriptionLoadCoroutine(this)()

    fun onEvent(event: DesktopEvent) {
        val vm = this
        when (event) {
            DesktopEvent.EventOnBackPress -> vm.events.trySend(MailEvent.Sent)

            is DesktopEvent.EventNo -> {
                vm.analytic.logEvent(
                    Event2(
                        "manage_subscription_survey_answered",
                        params = mapOf(
                            "answer" to "no",
                            "placement" to "cancel_web_subscription",
                        ),
                    ),
                )
            }

            is DesktopEvent.EventYes -> {
                vm.analytic.logEvent(
                    Event2(
                        "manage_subscription_survey_answered",
                        params = mapOf(
                            "answer" to "yes",
                            "placement" to "cancel_web_subscription",
                        ),
                    ),
                )
            }

            is DesktopEvent.EventCancelWebSubscription ->
                vm.viewModelScope.launch {
                    // Runs in viewModelScope, so this work is cancelled when the view model is
                    // cleared.
                    vm.loadDesktopCoroutine()
                }
        }
    }
}
