/*
 * Stores user feedback in Firebase Realtime Database under "feedback/<userId>", signing in
 * anonymously first when no user is signed in. It can also copy one user's feedback entries to
 * another user id. It decides whether the feedback prompt may appear from stored preferences and
 * the in-memory sent flag, which onRateUsShown sets. It also marks a user's test or game record as
 * liked.
 */
package app.sync

import app.analytics2.AnalyticsHub
import app.settings.AppPreferences
import com.norririx.selbevex.data.model.Feedback
import com.google.firebase.database.FirebaseDatabase
import java.util.UUID
import kotlinx.coroutines.tasks.await
import logging.Logger

class FeedbackRepository
    (
    val firebaseDatabase: FirebaseDatabase,
    val firebaseGameRepository: GameRepository,
    val firebaseTestRepository: FirebaseTestDataSource,
    val authRepository: AuthRepository,
    val storage: AppPreferences,
    val analytic: AnalyticsHub,
) {

    // Held only in memory, so it starts false again in every new instance.
    var sent = false

    suspend fun isFeedbackAllowed(): Boolean {
        if (storage.isTrainingTracked()) return false
        val counter = storage.getCounter()
        // Example: a counter of 4 gives false; a counter of 3 with sent false gives true.
        return !(counter > 3 || sent)
    }

    suspend fun setLiked(userId: String, raw: Boolean) {
        // raw picks the target record: true writes under the test reference, false under the game
        // reference.
        if (raw) {
            firebaseTestRepository.run {
                val ref = firebaseTestRepository.userTestReference(userId)
                ref.child("liked").setValue(true).await()
            }
        } else {
            firebaseGameRepository.run {
                val ref = firebaseGameRepository.userGameRef(userId)
                ref.child("liked").setValue(true).await()
            }
        }
    }

    suspend fun moveReports(fromId: String, toId: String) {
        val reportsRef = feedbackRef(fromId)
        reportsRef.get().await().children.forEach { child ->
            val targetRef = feedbackRef(toId)
            // Each entry keeps its key under the target id, replacing any entry with the same key
            // there; the source entries are left in place.
            targetRef.child(child.key!!).setValue(child.value).await()
        }
    }

    fun feedbackRef(userId: String) = firebaseDatabase.getReference("feedback/$userId")


    suspend fun submitFeedback(feedback: Feedback) {
        try {
            if (!authRepository.isUserSignedIn()) {
                authRepository.loginAnonymously()
                analytic.setUserId(authRepository.getUserId())
            }
            // If currentUser is still null, the NullPointerException is caught below and only
            // logged.
            val firebaseUser = authRepository.auth.currentUser!!
            val userId = firebaseUser.uid
            val feedbackId = UUID.randomUUID().toString()
            val ref = feedbackRef(userId)
            // The write is not awaited, so this returns before it completes, and a failed write is
            // not caught here.
            ref.child(feedbackId).setValue(feedback)
        } catch (e: Exception) {
            Logger.log()
        }
    }

    /** The rate-us popup was shown: it is not asked for again in this run. */
    fun onRateUsShown() {
        sent = true
    }

    suspend fun refreshStorage() {
        with(storage) { refreshStorage() }
    }

}
