/*
 * Reports a finished level. A run with no retries counts as won and as a first attempt. It updates
 * the user repository, submits the score, logs analytics, emits NumOrderFinished and then empties
 * the grid, pausing one second between the last steps.
 */
package app.numorder

import numordergame.NumOrderFinished
import com.norririx.selbevex.numorder.NumOrderViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

suspend fun NumOrderViewModel.syncNumOrder() {
    this._state.update { it.copy(isWon = this.retryCount == 0, isPlayable = false) }
    val isFirstAttempt = this.retryCount == 0
    this.userRepository.decreaseWorldRank()
    if (isFirstAttempt) {
        this.userRepository.incrementLevelCompleted()
    }
    this.firebaseGameRepository.submitScore(this.gameId, this.levelIndex, this.score, this.score, isFirstAttempt)
    // The completed count falls back to 1 when fetchUser returns null.
    this.analytic.logLevelCompleted("num_order", (this.levelIndex + 1).toString(), this.score, this.userRepository.fetchUser()?.levelCompleted ?: 1, isFirstAttempt, false, false, this.sessionRepository.gamePlacement.id)
    delay(1.seconds)
    this.events.trySend(NumOrderFinished(isFirstAttempt, this.completedCount, this.retryCount))
    delay(1.seconds)
    // Clears the grid only after the finish event has had a second to be handled.
    this._state.update { it.copy(numbers = emptyArray()) }
    return
}
