/*
 * Drives the refund page. The click handlers map to RefundEvent values. onEvent turns back and
 * how-it-works into MailEvent values on one channel and sends the refund request's EmailBody
 * through the same channel. Survey answers are logged as analytics events with the "get_a_refund"
 * placement. The screen reads every outgoing event from eventFlow.
 */
package com.norririx.selbevex.settings.subscription.refund

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsHub
import app.mail.EmailBody
import app.mail.MailEvent
import app.sync.UserSyncRepository
import com.norririx.selbevex.settings.subscription.supportMailBody
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import events.Event2

class RefundSubscriptionViewModel(
    val userRepository: UserSyncRepository,
    val analytic: AnalyticsHub,
) : ViewModel() {
    /**
     * This is a rendezvous channel. trySend in onEvent drops the event when nobody is collecting.
     * loadRefundCoroutine uses send instead, which suspends until the screen takes the email body.
     */
    val events = Channel<MailEvent>()
    val eventFlow = events.receiveAsFlow()

    /** Mails the support team the user's id, email and device info, with the logs uploaded. */
    suspend fun loadRefundCoroutine() = events.send(EmailBody(supportMailBody(userRepository)))

    // The refund page (UiComponentsKt.SupportScreen): back, the support address, how refunds work
    // and the yes/no survey.
    fun onBackClick() = onEvent(RefundEvent.EventDismiss)
    fun onEmailClick() = onEvent(RefundEvent.EventGetARefund)
    fun onFirstActionClick() = onEvent(RefundEvent.EventHowItWorks)
    fun onSecondActionClick() = onEvent(RefundEvent.EventYes)
    fun onThirdActionClick() = onEvent(RefundEvent.EventNo)

    /**
     * No branch returns a value. Navigation results go out through the channel and survey answers
     * go to analytics.
     */
    fun onEvent(event: RefundEvent) {
        val vm = this
        when (event) {
            is RefundEvent.EventDismiss -> vm.events.trySend(MailEvent.Sent)
            is RefundEvent.EventHowItWorks ->
                vm.events.trySend(MailEvent.ManageSubscription)

            is RefundEvent.EventGetARefund ->
                vm.viewModelScope.launch {
                    // Launched because send may suspend and onEvent is called from click handlers
                    // that cannot suspend; the send is cancelled with viewModelScope.
                    vm.loadRefundCoroutine()
                }

            is RefundEvent.EventYes -> {
                // Yes and no events differ only in the "answer" value, so reports can compare them
                // by the shared event name and placement.
                vm.analytic.logEvent(
                    Event2(
                        "manage_subscription_survey_answered",
                        params = mapOf("answer" to "yes", "placement" to "get_a_refund"),
                    ),
                )
            }

            is RefundEvent.EventNo -> {
                vm.analytic.logEvent(
                    Event2(
                        "manage_subscription_survey_answered",
                        params = mapOf("answer" to "no", "placement" to "get_a_refund"),
                    ),
                )
            }
        }
    }
}
