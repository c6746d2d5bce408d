package priromex

import app.priromex.board.ScoreEvent
import com.norririx.selbevex.priromex.PriroMexViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

suspend fun PriroMexViewModel.SaveResultCoroutine() {
    // A level counts as won only with zero misses.
    val isWon = misses == 0
    if (isWon) {
        userRepository.incrementLevelCompleted()
    }
    // This reads levelCompleted after any increment above, and falls back to 1 when no user is
    // stored.
    analytic.logLevelCompleted(
        gameID = "twin_food",
        gameLevel = (level + 1).toString(),
        timeLeft = timeLeft,
        levelCompleted = userRepository.fetchUser()?.levelCompleted ?: 1,
        isWon = isWon,
        isCharity = false,
        isRetry = false,
        sessionId = sessionRepository.session.getId()
    )
    uiState.update {
        it.copy(isWon = true)
    }
    delay(1.seconds)
    userRepository.decreaseWorldRank()
    firebaseGameRepository.submitScore(gameId = "twin-food", level = level, timeLeft = timeLeft,
        duration = timeLeft, isWon = isWon)
    events.tryEmit(
        ScoreEvent(
            score = moves,
            miss = misses,
            isWon = isWon
        )
    )
    // Reset only after the event has carried these values, so the next level starts at zero.
    moves = 0
    misses = 0
}
