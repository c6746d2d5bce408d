package com.norririx.selbevex.ui.rate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rate.ui.rateCheckCoroutine
import app.rate.ui.rateDelayedCheckCoroutine
import app.rate.ui.RateState
import app.rate.ui.Reaction
import app.rate.ui.RateDialogAction
import app.sync.FeedbackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RateViewModel(
    val feedbackRepository: FeedbackRepository,
    val productId: String,
) : ViewModel() {

    val feedbackState = MutableStateFlow<RateState?>(null)
    val feedbackStateFlow: StateFlow<RateState?> = feedbackState.asStateFlow()
    val uiState get() = feedbackStateFlow

    init {
        // The initial check runs off the main thread; until it updates the state, collectors see
        // null.
        viewModelScope.launch(Dispatchers.IO) {
            rateCheckCoroutine(this@RateViewModel)
        }
    }

    /**
     * The state is set to Content before the delayed check is launched, so that check never
     * starts while the old state is still current.
     */
    fun setRating(rating: Boolean) {
        feedbackState.update { RateState.Content(if (rating) Reaction.Like else Reaction.Dislike) }
        viewModelScope.launch(Dispatchers.IO) {
            rateDelayedCheckCoroutine(this@RateViewModel)
        }
    }

    fun onLike() = RateDialogAction(this, 0)()

    fun onDislike() = RateDialogAction(this, 1)()

    /** Clears the card before the written feedback is opened. */
    fun onLeaveFeedback() = feedbackState.update { null }
}
