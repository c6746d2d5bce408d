/*
 * Handles a cancel-subscription screen. Survey answers are only logged, dismissing emits
 * MailEvent.Sent, and confirming emits an EmailBody built by supportMailBody from the user
 * repository. Events travel through an unbuffered channel that the screen collects as eventFlow.
 */
package com.norririx.selbevex.settings.subscription.cancel

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsHub
import app.mail.MailEvent
import app.sync.UserSyncRepository
import com.norririx.selbevex.settings.subscription.supportMailBody
import app.mail.EmailBody
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import events.Event2

internal class CancelSubscriptionViewModel(
    val userRepository: UserSyncRepository,
    val analytic: AnalyticsHub,
): ViewModel() {

    val eventChannel = Channel<MailEvent>()
    val eventFlow: Flow<MailEvent> = eventChannel.receiveAsFlow()

    /** Mails the support team the user's id, email and device info, with the logs uploaded. */
    suspend fun loadCoroutine() = eventChannel.send(EmailBody(supportMailBody(userRepository)))

    /**
     * Yes and No log the same event name and differ only in the answer parameter, and neither
     * sends anything on the channel.
     */
    fun onEvent(event: CancelEvent) {
        val vm = this
        when (event) {
            CancelEvent.EventDismiss -> vm.eventChannel.trySend(MailEvent.Sent)
            CancelEvent.EventYes -> {
                vm.analytic.logEvent(
                    Event2(
                        "manage_subscription_survey_answered",
                        params = mapOf("answer" to "yes", "placement" to "cancel_subscription"),
                    ),
                )
            }

            CancelEvent.EventNo -> {
                vm.analytic.logEvent(
                    Event2(
                        "manage_subscription_survey_answered",
                        params = mapOf("answer" to "no", "placement" to "cancel_subscription"),
                    ),
                )
            }

            CancelEvent.EventConfirm ->
                vm.viewModelScope.launch {
                    vm.loadCoroutine()
                }
        }
    }
}
