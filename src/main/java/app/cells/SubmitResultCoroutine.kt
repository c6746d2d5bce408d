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
    viewModel.gameRepository.submitScore(
        gameId = viewModel.gameId,
        levelId = viewModel.levelIndex,
        elapsedMillis = elapsedMillis,
        score = score,
        success = true,
    )
    viewModel.userSync.incrementLevelCompleted()
    viewModel.tracker.logLevelCompleted(
        gameName = "dot_weave",
        levelNumber = (viewModel.levelIndex + 1).toString(),
        eventDuration = elapsedMillis,
        levelsCompleted = viewModel.userSync.fetchUser()?.levelCompleted ?: 1,
        giveUp = false,
        isBestScore = true,
        isAllCompleted = viewModel.levelIndex == MazeLevels.levels.lastIndex,
        adventureMode = viewModel.levelSession.challenge.id
    )
    if (viewModel.feedbackSettings.shouldVibrate()) {
        // The vibrate event is sent 400 ms after the result is submitted, and only when vibration
        // is enabled.
        delay(400.toDuration(DurationUnit.MILLISECONDS))
        viewModel.eventSender.trySend(SoldetecEvent.Vibrate)
    }
}
