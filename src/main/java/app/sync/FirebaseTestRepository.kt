/*
 * Reads and writes one user's test data in a Firebase Realtime Database, under two trees:
 * tests/<uid>/<productId> holds per-product fields (liked, score, timestamp, remainTime,
 * additionalData), and test_results/<uid>/<productId>/<timestamp> holds individual results. Most
 * paths are built from the signed-in uid at call time through getCurrentUserId, so they follow
 * whoever is current. Each read or write suspends on its Firebase task with await, and multi-field
 * updates are separate sequential writes rather than one atomic update. Totals and counts come
 * from getAllResults, which flattens the whole results tree.
 */
package app.sync

import com.norririx.selbevex.data.model.FirebaseTestInfo
import com.norririx.selbevex.data.model.FirebaseTestProgress
import com.norririx.selbevex.data.model.FirebaseTestResult
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.tasks.await
import java.time.Instant

class FirebaseTestDataSource(
    private val database: FirebaseDatabase,
    private val authRepository: AuthRepository
) {

    /**
     * keepSynced is registered for the uid current at construction; a later change of user does
     * not move it to the new user's trees.
     */
    init {
        testsReference(getCurrentUserId()).keepSynced(true)
        resultsReference(getCurrentUserId()).keepSynced(true)
    }

    /**
     * The tests node is checked first, so the results read happens only when it is absent; results
     * count only if at least one product child exists.
     */
    suspend fun hasTestData(): Boolean {
        if (testsReference(getCurrentUserId()).get().await().exists()) {
            return true
        }
        val result = resultsReference(getCurrentUserId()).get().await()
        return result.hasChildren()
    }

    /**
     * Only the progress JSON is removed; remainTime and the other product fields stay as they are.
     */
    suspend fun clearAdditionalData(productId: String) {
        userTestReference(productId)
            .child("additionalData")
            .removeValue()
            .await()
    }

    /**
     * Flattens products, then results per product; children whose getValue yields null are
     * skipped.
     */
    suspend fun getAllResults(): ArrayList<FirebaseTestResult> {
        val snapshot = resultsReference(getCurrentUserId()).get().await()
        return snapshot.children.flatMap { productResults ->
            productResults.children.mapNotNull { resultSnapshot ->
                resultSnapshot.getValue(FirebaseTestResult::class.java)
            }
        }.let { ArrayList(it) }
    }

    /**
     * Takes the last child in key order, which for results keyed by saveResult's timestamp string
     * is the greatest key; -1 signals that no result exists.
     */
    suspend fun getLatestScore(productId: String): Long {
        val results = userTestResultReference(productId).get().await()
        val lastResult = results.children.lastOrNull()
        val testResult = lastResult?.getValue(FirebaseTestResult::class.java)
        return if (lastResult != null && testResult != null) testResult.score else -1L
    }

    suspend fun getProgress(productId: String): FirebaseTestProgress? {
        val snapshot = userTestReference(productId).child("additionalData").get().await()
        val json = snapshot.getValue(String::class.java).orEmpty()
        return FirebaseTestProgress.fromJson(json)
    }

    /**
     * Counts by downloading and converting the whole results tree.
     */
    suspend fun countResults(): Int = getAllResults().size

    suspend fun getResults(productId: String): List<FirebaseTestResult> {
        val snapshot = userTestResultReference(productId).get().await()
        return snapshot.children.mapNotNull { resultSnapshot ->
            resultSnapshot.getValue(FirebaseTestResult::class.java)
        }
    }

    suspend fun getTestInfo(productId: String): FirebaseTestInfo? {
        val snapshot = testsReference(getCurrentUserId())
            .child(productId)
            .get()
            .await()
        return snapshot.getValue(FirebaseTestInfo::class.java)
    }

    /**
     * Example: results A=5, A=7 (latest), B=3. With true, the filter keeps one A and B, giving
     * getLatestScore(A) 7 + getLatestScore(B) 3 = 10; with false, every result is summed to 15.
     */
    suspend fun getTotalScore(countScoresOfLikedOnly: Boolean): Long {
        val allResults = getAllResults()
        return if (countScoresOfLikedOnly) {
            // Sum the latest score of each distinct test
            val seenIds = HashSet<String>()
            // HashSet.add returns false for a repeat, so only the first result per productId
            // passes; each one then costs another read.
            allResults.filter { seenIds.add(it.productId) }
                .sumOf { getLatestScore(it.productId) }
        } else {
            getAllResults().sumOf { it.score.toInt() }.toLong()
        }
    }

    /**
     * A missing or non-Boolean value counts as not liked.
     */
    suspend fun isLiked(productId: String): Boolean {
        return userTestReference(productId)
            .child("liked")
            .get()
            .await()
            .value as? Boolean
            ?: false
    }

    /**
     * Uses explicit ids, not the current user; each product node is overwritten whole, while
     * products present only under newUserId are left untouched.
     */
    suspend fun copyResults(oldUserId: String, newUserId: String) {
        val testsSnapshot = testsReference(oldUserId).get().await()
        testsSnapshot.children.forEach { productSnapshot ->
            testsReference(newUserId)
                .child(productSnapshot.key!!)
                .setValue(productSnapshot.value)
                .await()
        }

        val resultsSnapshot = resultsReference(oldUserId).get().await()
        resultsSnapshot.children.forEach { productResults ->
            resultsReference(newUserId)
                .child(productResults.key!!)
                .setValue(productResults.value)
                .await()
        }
    }

    /**
     * Keying by timestamp means a second save with the same timestamp replaces the earlier result.
     */
    suspend fun saveResult(productId: String, score: Long, timestamp: Long) {
        val result = FirebaseTestResult(
            productId = productId,
            timestamp = timestamp,
            score = score
        )

        userTestResultReference(productId)
            .child(timestamp.toString())
            .setValue(result)
            .await()

        userTestReference(productId)
            .child("score")
            .setValue(score)
            .await()

        userTestReference(productId)
            .child("timestamp")
            .setValue(timestamp)
            .await()

        // Reset remaining time when a result is saved
        userTestReference(productId)
            .child("remainTime")
            .setValue(0)
            .await()
    }

    /**
     * Writes results only; unlike saveResult, the product's score, timestamp and remainTime are
     * not updated.
     */
    suspend fun saveResults(productId: String, results: ArrayList<FirebaseTestResult>) {
        results.forEach { result ->
            userTestResultReference(productId)
                .child(result.timestamp.toString())
                .setValue(result)
                .await()
        }
    }

    /**
     * remainTime is set from progress.time, and timestamp becomes the wall-clock save time, no
     * longer a result's timestamp.
     */
    suspend fun saveProgress(progress: FirebaseTestProgress) {
        val productReference = userTestReference(progress.productId)
        productReference.child("additionalData")
            .setValue(progress.toJson())
            .await()

        productReference.child("remainTime")
            .setValue(progress.time)
            .await()

        // Store the current time as the last modification time
        productReference.child("timestamp")
            .setValue(Instant.now().toEpochMilli())
            .await()
    }

    fun testsReference(userId: String): DatabaseReference = database.getReference("tests/$userId")

    fun resultsReference(userId: String): DatabaseReference = database.getReference("test_results/$userId")

    /**
     * Unlike testsReference, this is always bound to the current user.
     */
    fun userTestReference(productId: String) =
        database.getReference("tests/${getCurrentUserId()}/$productId")

    private fun userTestResultReference(productId: String) =
        database.getReference("test_results/${getCurrentUserId()}/$productId")

    /**
     * Falls back to an empty string when no user is signed in.
     */
    fun getCurrentUserId(): String {
        val user = authRepository.auth.currentUser
        return if (user != null) {
            user.uid
        } else {
            ""
        }
    }
}
