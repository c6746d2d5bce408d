package app.numorder

import app.game.state.NumOrderEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

/**
 * The win flag, the completion counter and the first-attempt score all depend on finishing with no
 * mistakes.
 */
suspend fun NumOrderViewModel.syncNumOrder() {
    this.uiState.update { it.copy(isWon = this.mistakes == 0, isPlayableCells = false) }
    val isFirstAttempt = this.mistakes == 0
    this.userSyncRepository.decreaseWorldRank()
    if (isFirstAttempt) {
        this.userSyncRepository.incrementLevelCompleted()
    }
    this.gameRepository.submitScore(this.gameId, this.levelIndex, this.score, this.score, isFirstAttempt)
    // The level number is logged one-based, and the completed count falls back to 1 when no user
    // is fetched.
    this.levelEventTracker.logLevelCompleted("num_order", (this.levelIndex + 1).toString(), this.score, this.userSyncRepository.fetchUser()?.levelCompleted ?: 1, isFirstAttempt, false, false, this.appRepository.session.id)
    delay(1.seconds)
    this.eventFlow.tryEmit(NumOrderEvent(this.correctCount, this.mistakes, isFirstAttempt))
    delay(1.seconds)
    this.uiState.update { it.copy(numbers = emptyArray()) }
    return
}
