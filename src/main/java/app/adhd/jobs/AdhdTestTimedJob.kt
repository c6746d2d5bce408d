/*
 * Stores the finished ADHD test's total score under the test key. The result is stamped with the
 * current time in epoch milliseconds, read when run is called.
 */
package app.adhd.jobs

import com.norririx.selbevex.adhd.AdhdTestViewModel
import java.time.Instant

internal class AdhdTestTimedJob(
    private val model: AdhdTestViewModel,
    private val totalScore: Long
) {
    suspend fun run() {
        val endMillis = Instant.now().toEpochMilli()
        model.testRepository.saveResult(
            productId = model.testKey,
            score = totalScore,
            timestamp = endMillis
        )
    }
}
