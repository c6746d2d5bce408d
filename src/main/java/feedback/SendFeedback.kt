package feedback

import com.norririx.selbevex.data.model.Feedback
import com.norririx.selbevex.feedback.FeedbackViewModel
import app.feedback.FeedbackClose

/**
 * Send feedback through the repository
 */
suspend fun sendFeedback(
    text: String,
    name: String,
    viewModel: FeedbackViewModel
) {
    val feedback = Feedback(text, name)
    // The Sent event is emitted only after submitFeedback returns; if it throws, no event follows.
    viewModel.feedbackRepository.submitFeedback(feedback)
    
    // Report that the feedback was sent
    viewModel.events.trySend(FeedbackClose)
}
