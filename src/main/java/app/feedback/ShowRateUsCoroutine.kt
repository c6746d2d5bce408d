package app.feedback

import com.norririx.selbevex.feedback.rate.RateUsViewModel

/**
 * Marks the rate us screen as shown
 */
class ShowRateUsCoroutine(private val viewModel: RateUsViewModel) {

    /**
     * Runs on whatever dispatcher the caller uses.
     */
    suspend fun run() {
        viewModel.feedbackRepository.onRateUsShown()
    }
}
