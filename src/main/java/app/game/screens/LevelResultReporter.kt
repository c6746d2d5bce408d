/*
 * Decides whether the level was won, records and reports it, then publishes the result as a
 * LevelResult event.
 */
package app.game.screens

import gamestate.LevelStatus
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import game.grid.LevelResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun GarbeTixViewModel.levelResultReporter() {
    // The level is won when the moves used do not exceed the allowed total. With 12 allowed, 10
    // used wins and 13 used loses.
    val success = uiState.value.totalMoves >= uiState.value.usedMoves
    if (success) {
        userRepository.incrementLevelCompleted()
    }
    // If no user is found, the completed count is reported as 1.
    analytic.logLevelCompleted(
        gameId = "twin_hunt",
        level = (levelIndex + 1).toString(),
        score = elapsedTime,
        completedLevelCount = userRepository.fetchUser()?.levelCompleted ?: 1,
        won = success,
        hintUsed = false,
        fullGame = false,
        placement = sessionRepository.gamePlacement.id
    )
    uiState.update { state ->
        state.copy(
            subLevelStatus = LevelStatus.IN_PROGRESS,
            isWon = success
        )
    }
    delay(1.toDuration(DurationUnit.SECONDS))
    // This runs on wins and losses alike. Below, trySend does not suspend, so if the channel
    // cannot take the result it is dropped.
    userRepository.decreaseWorldRank()
    // Submit the level score
    firebaseGameRepository.submitScore("twin-hunt", levelIndex, elapsedTime, elapsedTime, success)
    // Publish the level result
    eventChannel.trySend(
        LevelResult(
            uiState.value.totalMoves,
            uiState.value.usedMoves,
            success
        )
    )
}
