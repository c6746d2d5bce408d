/*
 * Refreshes the repository's storage first and then submits the feedback, suspending until both
 * calls return.
 */
package app.feedback

import com.norririx.selbevex.data.model.Feedback
import com.norririx.selbevex.feedback.rate.RateUsViewModel

class SubmitFeedbackCoroutine(
    private val viewModel: RateUsViewModel,
    private val feedback: Feedback
) {

    suspend fun run() {
        viewModel.feedbackRepository.apply {
            refreshStorage()
            submitFeedback(feedback)
        }
    }
}
