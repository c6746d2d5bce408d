// Stand-in for Play In-App Review (com.google.android.play:review, an app-store service): the
// review flow is asked for and completes with no effect, as when the store shows no dialog.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewInfo internal constructor()

class ReviewManager internal constructor() {
    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> = Tasks.forResult(null)
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager()
}
