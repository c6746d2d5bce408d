/*
 * Wraps a view model and an integer selector as one (Any) -> Unit callback, so the same callback
 * type can feed events to several screens. invoke casts both the target and the event to the pair
 * that type selects, and a mismatched pair throws ClassCastException. Type 1 handles statistic
 * events inline. The other types forward to the view model's own onEvent or setEvent.
 */
package app.viewmodel.dispatch

import androidx.lifecycle.viewModelScope
import app.feedback2.RateBase
import app.result.MigrationContainer as TorneZaEvent
import com.norririx.selbevex.adhd.AdhdTestViewModel
import com.norririx.selbevex.adhd.model.Event
import com.norririx.selbevex.feedback.FeedbackViewModel
import com.norririx.selbevex.feedback.rate.RateUsViewModel
import com.norririx.selbevex.test.iq.TorneZaViewModel
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import events.Event2
import feedback2.FeedbackEvent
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
    /** The bound function reference form (arity, receiver, owner, name, signature, flags, type). */
    constructor(arity: Int, target: Any, owner: Class<*>, name: String, signature: String, flags: Int, type: Int) : this(target, type)

    override fun invoke(
        rawEvent: Any,
    ) {
        // 0 selects TorneZaViewModel, 1 StatisticViewModel, 2 AdhdTestViewModel, 3
        // FeedbackViewModel, and any other value RateUsViewModel.
        when (type) {
        0 -> (target as TorneZaViewModel).onEvent(rawEvent as TorneZaEvent)
        1 -> {
            val event = rawEvent as StatisticEvent
            // This bare cast smart-casts target, so the uiState, events and setSubmitting calls
            // below compile against StatisticViewModel.
            target as StatisticViewModel
            val uiState = target.uiState
            val events = target.events
            when (event) {
                DismissEvent -> {
                    // The state is cleared before DismissEffect is sent, so anyone reacting to the
                    // effect already sees statisticState as null.
                    uiState.update { it.copy(statisticState = null) }
                    events.trySend(DismissEffect)
                }

                // Back and Open only toggle submitting, false and true respectively, and send no
                // effect.
                BackEvent -> target.setSubmitting(false)
                OpenEvent -> target.setSubmitting(true)
                // Tap and Close change no state and only forward an effect.
                TapEvent -> events.trySend(TapEffect)
                CloseEvent -> events.trySend(CloseEffect)
            }
        }

        2 -> (target as AdhdTestViewModel).onEvent(rawEvent as Event)
        3 -> (target as FeedbackViewModel).setEvent(rawEvent as FeedbackEvent)

        else -> (target as RateUsViewModel).setEvent(rawEvent as RateBase)
        }
    }
}
