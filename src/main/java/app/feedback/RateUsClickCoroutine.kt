/*
 * Acts on the rate screen's action button according to the current screen type. In Rate mode, a
 * rating above 3 starts a background storage refresh and asks for the native review; a lower
 * rating switches the screen to Feedback mode. In both cases the rating is logged. In Feedback
 * mode, the typed text is submitted in the background, the click is logged, and RateUsSubmitLambda
 * runs on the main thread.
 */
package app.feedback

import androidx.lifecycle.viewModelScope
import app.feedback2.FeedbackType
import com.norririx.selbevex.data.model.Feedback
import com.norririx.selbevex.feedback.rate.RateUsViewModel
import events.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles the rate us action button
 */
class RateUsClickCoroutine(private val viewModel: RateUsViewModel) {

    suspend fun run() {
        val uiState = viewModel.uiState
        val analytics = viewModel.analytics
        when (uiState.value.type) {

            FeedbackType.Rate -> {
                // The snapshot is taken before any update, so the event logged below carries the
                // rating the user chose.
                uiState.value.let { state ->
                    // if rating is 4 or 5 the native review can be shown, otherwise ask for feedback
                    if (state.rating > 3) {
                        // This is fire-and-forget and is cancelled with the ViewModel; the
                        // nativeRate flag is set without waiting for it.
                        viewModel.viewModelScope.launch(Dispatchers.Default) {
                            RateUsDismissCoroutine(viewModel).run()
                        }
                        uiState.update { value -> value.copy(nativeRate = true) }
                    } else {
                        uiState.update {
                            it.copy(
                                type = FeedbackType.Feedback,
                                actionEnabled = uiState.value.feedback.length > 5
                            )
                        }
                    }
                    analytics.logEvent(
                        Event2("custom_review_clicked", mapOf("result" to state.rating.toString()))
                    )
                }
            }

            FeedbackType.Feedback -> {
                val result = uiState.value
                // Submission runs outside the ViewModel's scope, so leaving the screen does not
                // cancel it, and run does not wait for it to finish.
                GlobalScope.launch(Dispatchers.Default) {
                    SubmitFeedbackCoroutine(
                        viewModel = viewModel,
                        feedback = Feedback(
                            text = result.feedback,
                            email = "rate-screen"
                        )
                    ).run()
                }
                analytics.logEvent(
                    Event2("review_feedback_clicked", mapOf("result" to "submit"))
                )
                // run suspends until this block finishes on the main dispatcher.
                withContext(Dispatchers.Main, RateUsSubmitLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
