/*
 * Closes a finished level. The run counts as won only when `mis` is zero. The result is logged to
 * analytics and written to UI state; after one second, the score is submitted and a
 * `PriroMexFinished` event is emitted.
 */
package priromex

import twinfoodgame.PriroMexFinished
import com.norririx.selbevex.priromex.PriroMexViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

suspend fun PriroMexViewModel.SaveResultCoroutine() {
    val isWon = mis == 0
    if (isWon) {
        userRepository.incrementLevelCompleted()
    }
    // `level` is reported one-based here, and `completedLevelCount` falls back to 1 when no user
    // is stored.
    analytic.logLevelCompleted(
        gameId = "twin_food",
        level = (level + 1).toString(),
        score = streak,
        completedLevelCount = userRepository.fetchUser()?.levelCompleted ?: 1,
        won = isWon,
        hintUsed = false,
        fullGame = false,
        placement = sessionRepository.gamePlacement.id
    )
    _uiState.update {
        it.copy(isWon = isWon)
    }
    delay(1.seconds)
    userRepository.decreaseWorldRank()
    firebaseGameRepository.submitScore(productId = "twin-food", level = level, score = streak,
        bestScore = streak, completed = isWon)
    events.trySend(
        PriroMexFinished(
            correct = correctCount,
            mistakes = mis,
            completed = isWon
        )
    )
    // The counters are reset only after the event has been built, so the event carries this run's
    // values.
    correctCount = 0
    mis = 0
}
