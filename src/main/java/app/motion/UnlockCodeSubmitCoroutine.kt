/*
 * Completes a won level. It locks input, updates the user record, submits the score and an
 * analytics event, marks the daily game finished, and sends UnlockCodeFinished. After a final
 * pause it clears the numbers.
 */
package app.motion

import unlockcodegame.UnlockCodeFinished
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun UnlockCodeSubmitCoroutine(viewModel: UnlockCodeViewModel) {
    // isFirstWin is read once, before any suspension, so every later step uses the same value.
    val isFirstWin = viewModel.streakCount == 0
    viewModel.uiState.update {
        it.copy(
            isWon = viewModel.streakCount == 0,
            canUserInteract = false
        )
    }

    viewModel.userRepository.decreaseWorldRank()
    if (isFirstWin) {
        viewModel.userRepository.incrementLevelCompleted()
    }

    viewModel.firebaseGameRepository.submitScore(
        viewModel.screenName,
        viewModel.levelIndex,
        viewModel.elapsedMillis,
        viewModel.elapsedMillis,
        isFirstWin
    )
    // The level is sent one-based as text, so levelIndex 0 becomes "1". A null user falls back to
    // 1 completed level.
    viewModel.analytic.logLevelCompleted(
        "unlock_code",
        "${viewModel.levelIndex + 1}",
        viewModel.elapsedMillis,
        viewModel.userRepository.fetchUser()?.levelCompleted ?: 1,
        isFirstWin,
        false,
        false,
        viewModel.sessionRepository.gamePlacement.id
    )

    // Together with the pause below, this keeps the numbers in uiState for two seconds after input
    // is locked.
    delay(1.toDuration(DurationUnit.SECONDS))
    viewModel.dailyRepository.markGameFinished(viewModel.screenName)

    // trySend does not suspend. If the channel cannot accept the event, the failed result is
    // ignored and the event is not retried.
    viewModel.eventChannel.trySend(
        UnlockCodeFinished(isFirstWin, viewModel.mistakeCount, viewModel.streakCount)
    )
    delay(1.toDuration(DurationUnit.SECONDS))

    viewModel.uiState.update {
        it.copy(
            numbers = emptyList()
        )
    }
}
