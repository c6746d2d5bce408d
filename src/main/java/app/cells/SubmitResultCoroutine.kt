/*
 * Records a won level. It submits the score, increments the user's completed count and logs the
 * completion with the one-based level. If vibration is on, it sends a vibrate event after 400 ms.
 */
package app.cells

import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import dotweavestate.SoldetecEvent
import kotlinx.coroutines.delay
import app.game.dots.MazeLevels
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun SubmitResultCoroutine(
    viewModel: SoldeTecViewModel,
    elapsedMillis: Long,
    score: Long
): Unit {
    // The repository receives this level's elapsed time as the score and the running total as
    // bestScore.
    viewModel.gameRepository.submitScore(
        productId = viewModel.gameId,
        level = viewModel.levelIndex,
        score = elapsedMillis,
        bestScore = score,
        completed = true,
    )
    viewModel.userSync.incrementLevelCompleted()
    // The completed count falls back to 1 when no user is fetched; fullGame is true only at the
    // last level index.
    viewModel.tracker.logLevelCompleted(
        gameId = "dot_weave",
        level = (viewModel.levelIndex + 1).toString(),
        score = elapsedMillis,
        completedLevelCount = viewModel.userSync.fetchUser()?.levelCompleted ?: 1,
        won = true,
        hintUsed = false,
        fullGame = viewModel.levelIndex == MazeLevels.levels.lastIndex,
        placement = viewModel.placementStore.gamePlacement.id
    )
    if (viewModel.shouldVibrate()) {
        delay(400.toDuration(DurationUnit.MILLISECONDS))
        viewModel.eventSender.trySend(SoldetecEvent.Vibrate)
    }
}
