/*
 * Runs the level-completed sequence: counts the completion, submits and logs it, and shows success
 * with a fixed score of 120. After 1.5 s it sends one follow-up UI effect, then a feedback prompt
 * 400 ms later when feedback is allowed. The logged completed count is read after
 * incrementLevelCompleted has run.
 */
package app.levels2

import com.norririx.selbevex.pritetor.PriteTorViewModel

import kotlinx.coroutines.flow.update

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import status.ResultStatus as LevelStatus

import ui.UiEffect

/** Coroutine wrappers for seamless line level completion flow. */
internal suspend fun PriteTorStartCoroutine(viewModel: PriteTorViewModel) {
    val gameId = "seamless-line"
    val uiState = viewModel.uiStateFlow.value
    val score = 120L
    // Adds 120 to the time already in the state, so 30 becomes 150; this sum is submitted as
    // bestScore and written back.
    val levelTime = 120L + uiState.levelTime
    viewModel.userRepository.incrementLevelCompleted()

    viewModel.gameRepository.submitScore(
        productId = gameId,
        level = viewModel.currentLevel,
        score = score,
        bestScore = levelTime,
        completed = true,
    )

    // The tracker gets a 1-based level string, so currentLevel 4 is logged as "5". The completed
    // count falls back to 1 when the user lookup yields no value.
    viewModel.levelEventTracker.logLevelCompleted(
        gameId = "seamless",
        level = (viewModel.currentLevel + 1).toString(),
        score = score,
        completedLevelCount = (viewModel.userRepository.fetchUser()?.levelCompleted ?: 1),
        won = true,
        hintUsed = false,
        fullGame = viewModel.currentLevel == 65,
        placement = viewModel.sessionRepository.gamePlacement.id,
    )
    viewModel.uiStateFlow.update {
        it.copy(levelTime = levelTime, score = score, status = LevelStatus.SUCCESS)
    }
    kotlinx.coroutines.delay(1500.milliseconds)

    // When this is true, only ProgramLevelCompleted is sent and the later steps are skipped.
    if (viewModel.sessionRepository.gamePlacement.isToday()) {
        viewModel.eventSender.trySend(UiEffect.ProgramLevelCompleted)
        return
    }

    // Levels below 65 open the level's statistics page, whose Continue loads the next one
    // ("next-level"). From 65 the game is marked finished, and AllLevelsCompleted follows 2 s
    // later.
    if (viewModel.currentLevel < 65) {
        viewModel.uiStateFlow.update { it.copy(score = 0L) }
        viewModel.eventSender.trySend(UiEffect.LevelCompleted)
    } else {
        viewModel.uiStateFlow.update { it.copy(score = 0L, isGameFinished = true) }
        kotlinx.coroutines.delay(2.seconds)
        viewModel.eventSender.trySend(UiEffect.AllLevelsCompleted)
    }

    // Reached from both branches above.
    if (!viewModel.feedbackRepository.isFeedbackAllowed()) return

    kotlinx.coroutines.delay(400.milliseconds)
    viewModel.eventSender.trySend(UiEffect.ShowFeedback)
}
