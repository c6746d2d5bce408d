package app.viewmodel.dispatch

import androidx.lifecycle.viewModelScope
import app.feedback.rateUsClick
import app.feedback2.FeedbackInput
import app.feedback2.FeedbackUiState
import app.feedback2.Rate
import app.feedback2.RateBase
import app.feedback2.RateType
import app.feedback2.RateUsBackEvent
import app.feedback2.RateUsClickEvent
import app.feedback2.RateUsSubmitEvent
import app.feedback2.ReviewResult
import app.result.TorneZaEvent
import com.norririx.selbevex.adhd.AdhdTestViewModel
import com.norririx.selbevex.adhd.model.Event
import com.norririx.selbevex.feedback.FeedbackViewModel
import com.norririx.selbevex.feedback.rate.RateUsViewModel
import com.norririx.selbevex.test.iq.TorneZaViewModel
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import events.Event2
import feedback.sendFeedback
import feedback2.FeedbackEvent
import feedback2.Submit
import feedback2.UnlockCodeEffect
import feedback2.UnlockCodeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import statistics.BackEvent
import statistics.CloseEffect
import statistics.CloseEvent
import statistics.DismissEffect
import statistics.DismissEvent
import statistics.OpenEvent
import statistics.StatisticEvent
import statistics.TapEffect
import statistics.TapEvent

/**
 * Routes an event to the view model handler selected by [type].
 */
class EventDispatchAdapter(
    private val target: Any,
    private val type: Int,
) : (Any) -> Unit {
    /**
     * Type picks the target: 0 IQ test, 1 statistics, 2 ADHD test, 3 feedback, anything else
     * rate-us. A target or event of another class throws ClassCastException.
     */
    override fun invoke(
        rawEvent: Any,
    ) {
        when (type) {
        0 -> (target as TorneZaViewModel).onEvent(rawEvent as TorneZaEvent)
        1 -> {
            val event = rawEvent as StatisticEvent
            // This bare cast lets target be used as StatisticViewModel for the rest of the branch.
            target as StatisticViewModel
            val uiState = target.uiState
            val events = target.events
            when (event) {
                DismissEvent -> {
                    uiState.update { it.copy(editingPlayerId = null) }
                    events.trySend(DismissEffect)
                }

                BackEvent -> target.setSubmitting(false)
                OpenEvent -> target.setSubmitting(true)
                TapEvent -> events.trySend(TapEffect)
                CloseEvent -> events.trySend(CloseEffect)
            }
        }

        2 -> (target as AdhdTestViewModel).onEvent(rawEvent as Event)
        3 -> {
            val event = rawEvent as FeedbackEvent
            target as FeedbackViewModel
            when (event) {
                UnlockCodeEvent -> target.events.trySend(UnlockCodeEffect)
                is Submit -> event.run {
                    // Sending runs on the IO dispatcher, off the caller's thread.
                    target.viewModelScope.launch(Dispatchers.IO) {
                        sendFeedback(feedback, email, target)
                    }
                }
            }
        }

        else -> {
            val event = rawEvent as RateBase
            target as RateUsViewModel
            val uiState = target.uiState
            val events = target.events
            when (event) {
                is Rate -> uiState.update {
                    // Replaces the whole state, so any typed feedback is dropped; any rating
                    // enables the action.
                    FeedbackUiState(
                        type = RateType.Rate,
                        rating = event.rating,
                        actionEnabled = true
                    )
                }

                RateUsClickEvent -> target.viewModelScope.launch(Dispatchers.Default) {
                    rateUsClick(target)
                }

                RateUsBackEvent -> target.run {
                    // From the feedback step, back returns to rating and enables the action only
                    // if a rating above zero exists. From the rating step it logs a close and
                    // submits.
                    if (uiState.value.type == RateType.Feedback) {
                        analytics.logEvent(Event2("review_feedback_clicked", mapOf("result" to "back")))
                        uiState.update { it.copy(type = RateType.Rate, actionEnabled = it.rating > 0) }
                    } else {
                        analytics.logEvent(Event2("custom_review_clicked", mapOf("result" to "close")))
                        events.trySend(RateUsSubmitEvent)
                    }
                }

                is FeedbackInput -> event.run {
                    // Needs more than five characters: "hello" leaves the action disabled,
                    // "hello!" enables it.
                    uiState.update { it.copy(feedback = feedback, actionEnabled = feedback.length > 5) }
                }

                // Sends the same submit event as closing from the rating step.
                ReviewResult -> events.trySend(RateUsSubmitEvent)
            }
        }
        }
    }
}
