/*
 * Saves the ADHD test's progress under the test key: the current question index, plus the score of
 * each non-null answer as text. Unanswered slots are dropped, so the answer list can be shorter
 * than the index suggests.
 */
package app.adhd.jobs

import com.norririx.selbevex.adhd.AdhdTestViewModel
import com.norririx.selbevex.data.model.FirebaseTestProgress

internal class AdhdTestSubmitJob(
    private val model: AdhdTestViewModel
) {
    suspend fun run() {
        val progress = FirebaseTestProgress(
            productId = model.testKey,
            lastQuestion = model.currentIndex,
            answers = model.answers.filterNotNull().map { it.score.toString() }
        )
        model.testRepository.saveProgress(progress)
    }
}
