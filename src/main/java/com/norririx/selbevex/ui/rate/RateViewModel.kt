package com.norririx.selbevex.ui.rate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rate.ui.RateCheckCoroutine
import app.rate.ui.RateDelayedCheckCoroutine
import app.rate.ui.RateState
import app.rate.ui.RatingSelected
import app.sync.FeedbackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RateViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val productId: String,
) : ViewModel() {

    private val _feedbackState = MutableStateFlow<RateState?>(null)
    val feedbackStateFlow: StateFlow<RateState?> = _feedbackState.asStateFlow()

    init {
        // The initial check runs off the main thread; until it updates the state, collectors see
        // null.
        viewModelScope.launch(Dispatchers.IO) {
            RateCheckCoroutine(this@RateViewModel).invoke()
        }
    }

    /**
     * The state is set to RatingSelected before the delayed check is launched, so that check never
     * starts while the old state is still current.
     */
    fun setRating(rating: Boolean) {
        _feedbackState.update { RatingSelected(rating) }
        viewModelScope.launch(Dispatchers.IO) {
            RateDelayedCheckCoroutine(this@RateViewModel).invoke()
        }
    }
}
