/*
 * Refreshes the feedback repository's storage and suspends until that call returns.
 */
package app.feedback

import com.norririx.selbevex.feedback.rate.RateUsViewModel

class RateUsDismissCoroutine(private val viewModel: RateUsViewModel) {

    suspend fun run() {
        viewModel.feedbackRepository.refreshStorage()
    }
}
