/*
 * Routes feedback screen events: an unlock-code event sends FeedbackClose on the events channel,
 * and a Submit event launches sendFeedback on the IO dispatcher with its feedback, email and this
 * view model. The screen collects eventFlow, which hands each channel event to one collector only.
 */
package com.norririx.selbevex.feedback

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.sync.FeedbackRepository
import app.feedback.FeedbackEvent
import androidx.lifecycle.viewModelScope
import app.feedback.FeedbackClose
import feedback.sendFeedback
import feedback2.FeedbackEvent as FeedbackUiEvent
import feedback2.Submit
import feedback2.UnlockCodeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackViewModel(
    val feedbackRepository: FeedbackRepository
) : ViewModel() {
    val events = Channel<FeedbackEvent>()
    val eventFlow = events.receiveAsFlow()

    fun setEvent(event: FeedbackUiEvent) {
        val target = this
        when (event) {
            // trySend returns at once, and on this channel's default rendezvous capacity it
            // succeeds only while a collector is suspended waiting.
            UnlockCodeEvent -> target.events.trySend(FeedbackClose)
            is Submit -> event.run {
                target.viewModelScope.launch(Dispatchers.IO) {
                    sendFeedback(feedback, email, target)
                }
            }
        }
    }
}
