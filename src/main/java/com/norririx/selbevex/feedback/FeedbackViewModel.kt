package com.norririx.selbevex.feedback

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.sync.FeedbackRepository

class FeedbackViewModel(
    private val feedbackRepository: FeedbackRepository
) : ViewModel() {
    /**
     * Default Channel capacity is rendezvous and receiveAsFlow hands each event to one collector
     * only.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()
}
