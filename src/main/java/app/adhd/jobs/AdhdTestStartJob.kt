/*
 * Clears the stored additional data under the test key before a new ADHD test run.
 */
package app.adhd.jobs

import com.norririx.selbevex.adhd.AdhdTestViewModel

internal class AdhdTestStartJob(
    private val model: AdhdTestViewModel
) {
    suspend fun run() {
        model.testRepository.clearAdditionalData(model.testKey)
    }
}
