/*
 * Drives the rate-us popup. Incoming RateBase events either rewrite the FeedbackUiState held in
 * uiState or send one-off UiEvents on a channel, and several of them log analytics events. The
 * popup's show event is sent 700 ms after creation. After that, the state moves between the Rate
 * and Feedback types as the user rates, types feedback or goes back.
 */
package com.norririx.selbevex.feedback.rate

import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.feedback2.FeedbackUiState
import app.sync.FeedbackRepository
import app.feedback.RateUsClickCoroutine
import app.feedback2.FeedbackInput
import app.feedback2.FeedbackType
import app.feedback2.Rate
import app.feedback2.RateBase
import app.feedback2.RateUsBackEvent
import app.feedback2.RateUsClickEvent
import app.feedback2.RateUsSubmitEvent
import app.feedback2.ReviewResult
import events.Event2
import kotlinx.coroutines.flow.update

class RateUsViewModel(
    val feedbackRepository: FeedbackRepository,
    val analytics: AnalyticsHub
) : ViewModel() {
    /**
     * Holds the star rating, the typed feedback, the current type and whether the action button is
     * enabled; the screen reads it through uiStateFlow.
     */
    val uiState = MutableStateFlow(FeedbackUiState())
    val uiStateFlow = uiState.asStateFlow()
    val events = Channel<UiEvent>()
    val eventFlow = events.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 700 ms before asking the screen to show the popup; send suspends until a
            // collector takes the event.
            delay(700)
            events.send(UiEvent.ShowRateUs)
        }
        analytics.logEvent(Event("custom_review_popup_show"))
    }

    fun setEvent(event: RateBase) {
        val target = this
        val uiState = target.uiState
        val events = target.events
        when (event) {
            is Rate -> uiState.update {
                // Builds a fresh state rather than copying, so any typed feedback is cleared and
                // the type returns to Rate.
                FeedbackUiState(
                    type = FeedbackType.Rate,
                    rating = event.rating,
                    actionEnabled = true
                )
            }

            RateUsClickEvent -> target.viewModelScope.launch(Dispatchers.Default) {
                RateUsClickCoroutine(target).run()
            }

            RateUsBackEvent -> target.run {
                // From the feedback step, back returns to rating and re-enables the action only if
                // a star was chosen (rating above 0). From the rating step, it closes with
                // RateUsSubmitEvent.
                if (uiState.value.type == FeedbackType.Feedback) {
                    analytics.logEvent(Event2("review_feedback_clicked", mapOf("result" to "back")))
                    uiState.update { it.copy(type = FeedbackType.Rate, actionEnabled = it.rating > 0) }
                } else {
                    analytics.logEvent(Event2("custom_review_clicked", mapOf("result" to "close")))
                    events.trySend(RateUsSubmitEvent)
                }
            }

            is FeedbackInput -> event.run {
                // The action is enabled only above five characters: "great" (5) leaves it
                // disabled, and "great!" (6) enables it.
                uiState.update { it.copy(feedback = feedback, actionEnabled = feedback.length > 5) }
            }

            ReviewResult -> events.trySend(RateUsSubmitEvent)
        }
    }
}
