/*
 * Runs the end of a won stage as timed steps. After a short pause it marks the state won, updates
 * the user's counters, submits the score and logs the completion. It then sends the finished
 * command with the correct and wrong counts, and a second later clears the board numbers.
 */
package app.dorlezo.state

import lostordergame.DorleZoFinished
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal suspend fun DorleZoViewModel.completeLevelSuspend() {
    delay(600.milliseconds)
    run {
        _uiState.update { it.copy(isWon = true) }
        userRepository.incrementLevelCompleted()
        userRepository.decreaseWorldRank()

        firebaseGameRepository.submitScore("lost-order", stageIndex, score, score, true)
    }
    analytic.logLevelCompleted(
        "lost_order",
        (stageIndex + 1).toString(),
        score,
        userRepository.fetchUser()?.levelCompleted ?: 1,
        true,
        false,
        false,
        sessionRepository.gamePlacement.id
    )

    delay(1.seconds)
    // trySend never suspends, so if the channel cannot accept the command right now it is not
    // waited for.
    commandChannel.trySend(DorleZoFinished(completed = true, correct = correctCount, mistakes = wrongCount))
    delay(1.seconds)

    _uiState.update {
        it.copy(numbers = emptyArray())
    }
}
