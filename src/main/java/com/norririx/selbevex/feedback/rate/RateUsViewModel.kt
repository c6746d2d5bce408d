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

class RateUsViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val analytics: AnalyticsHub
) : ViewModel() {
    private val _uiState = MutableStateFlow(FeedbackUiState())
    val uiStateFlow = _uiState.asStateFlow()
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 700 ms before asking for the rate-us popup; send then suspends until a
            // collector takes the event.
            delay(700)
            eventChannel.send(UiEvent.ShowRateUs)
        }
        // Logged once per ViewModel creation, right away, without waiting for the delayed event to
        // be collected.
        analytics.logEvent(Event("custom_review_popup_show"))
    }
}
