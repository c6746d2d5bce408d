/*
 * Reads stored info for every test in the current UI state and picks the most recent one with
 * non-empty additional data as the test to continue. It builds a Score from total time, the level
 * map and the latest iq-test score, then writes both into the UI state on the main dispatcher.
 */
package app.tests

import app.games.Score
import com.norririx.selbevex.productlist.tests.TestsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun loadTests(viewModel: TestsViewModel) {
    val tests = viewModel.uiStateFlow.value.tests
    val testInfos = mutableListOf<FirebaseTestInfoUI>()
    tests.forEach { test ->
        val info = viewModel.testRepository.getTestInfo(test.id)
        // Tests without stored info are skipped, so testInfos can be shorter than tests.
        if (info != null) {
            testInfos.add(
                FirebaseTestInfoUI(
                    productId = test.id,
                    score = info.score,
                    timestamp = info.timestamp,
                    additionalData = info.additionalData ?: "",
                    remainTime = info.remainTime,
                    liked = info.liked,
                ),
            )
        }
    }

    // The most recent test that carries additional data.
    val iq = testInfos
        .filter { it.additionalData.isNotEmpty() }
        .maxByOrNull { it.timestamp }

    val torneZa = tests.firstOrNull { it.id == iq?.productId }

    val totalTimes = viewModel.totalTime()
    val levels = viewModel.buildLevelMap()
    val games = Score(
        totalPoints = totalTimes,
        lastIqScore = viewModel.testRepository.getLatestScore("iq-test"),
        productLastLevel = levels,
    )
    // Only the state update is moved to Main; the repository reads above run on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        viewModel.uiStateFlow.update { current ->
            current.copy(
                score = games,
                continueTest = torneZa,
            )
        }
    }
}
