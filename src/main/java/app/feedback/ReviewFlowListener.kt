/*
 * Listens for the result of a review-info request and, when it succeeds, launches the Play in-app
 * review flow. It then hands the flow's outcome to a ReviewCompleteListener, which receives the
 * same onEvent callback.
 */
package app.feedback

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import app.feedback2.RateBase

/**
 * Native flow listener
 */
internal class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val context: Context,
    private val onEvent: (RateBase) -> Unit
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request is ignored: no flow is launched and no event is emitted.
        if (task.isSuccessful) {
            // We got the ReviewInfo object
            task.result.let { review ->
                reviewManager.launchReviewFlow(context as Activity, review).also {
                    it.addOnCompleteListener(ReviewCompleteListener(onEvent))
                }
            }
        }
    }
}
