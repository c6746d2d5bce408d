package app.feedback

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.adhd.result.ratingBar
import app.adhd.result.searchField
import app.feedback2.FeedbackType
import app.feedback2.FeedbackUiState
import app.feedback2.RateBase
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * One step of the rate-us screen: the stars, or the written feedback after a low rating.
 */
@Composable
fun FeedbackStep(type: FeedbackType, uiState: FeedbackUiState, onEvent: (RateBase) -> Unit) {
    val onRate = remember(onEvent) { ValueEventCallback(onEvent, 0) }
    val onText = remember(onEvent) { ValueEventCallback(onEvent, 1) }
    when (type) {
        FeedbackType.Rate -> ratingBar(uiState.rating) { onRate(it) }
        FeedbackType.Feedback -> searchField(Modifier.fillMaxSize(), uiState.feedback) { onText(it) }
    }
}

/**
 * Asks Play for the in-app review flow and launches it; its end reaches [onEvent] as ReviewResult.
 */
@Suppress("UNCHECKED_CAST")
suspend fun drawFeedbackCategoryOption(reviewManager: ReviewManager, context: Context, onEvent: (RateBase) -> Unit) =
    coroutineScope { (RequestReviewFlow(reviewManager, context, onEvent, null) as suspend CoroutineScope.() -> Unit)(this) }
