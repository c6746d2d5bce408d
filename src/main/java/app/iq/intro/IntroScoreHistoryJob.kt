/*
 * Loads the saved "iq-test" results and keeps the first five, in the order getResults returns
 * them. It then publishes them as the intro screen's score history.
 */
package app.iq.intro

import com.norririx.selbevex.test.iq.intro.IntroViewModel
import iqintro.ScoreEntry
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.update

internal class IntroScoreHistoryJob(
    private val model: IntroViewModel
) {
    suspend fun run() {
        val format = DateFormat.getDateInstance()
        val history = model.testRepository.getResults("iq-test")
            .take(5)
            .map { result ->
                ScoreEntry(
                    date = format.format(Date(result.timestamp)),
                    score = result.score
                )
            }
        model.uiState.update { state -> state.copy(scoreHistory = history.toList()) }
    }
}
