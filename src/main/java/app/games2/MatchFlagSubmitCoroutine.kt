/*
 * Reports a finished match-flag level: a perfect run, meaning no wrong answers, bumps the user's
 * completed count; then it logs analytics, shows the bonus-score flag, waits a second, submits the
 * score and sends a finished event with the answer and wrong counts.
 */
package app.games2

import matchflaggame.MatchFlagFinished
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun MatchFlagSubmitCoroutine(viewModel: MatchFlagViewModel) {
    run {
        val isPerfect = viewModel.wrongCount == 0
        if (isPerfect) {
            viewModel.userRepository.incrementLevelCompleted()
        }

        viewModel.analytic.logLevelCompleted(
            gameId = "match_the_flag",
            level = (viewModel.levelIndex + 1).toString(),
            score = viewModel.score,
            completedLevelCount = viewModel.userRepository.fetchUser()?.levelCompleted ?: 1,
            won = isPerfect,
            hintUsed = false,
            fullGame = false,
            placement = viewModel.sessionRepository.gamePlacement.id
        )

        viewModel._uiState.update { it.copy(isShowBonusScore = isPerfect) }

        delay(1.seconds)

        viewModel.firebaseGameRepository.submitScore("match-the-flag", viewModel.levelIndex, viewModel.score, viewModel.score, isPerfect)
        val statistic = MatchFlagFinished(isPerfect, viewModel.answerCount, viewModel.wrongCount)
        // trySend never suspends here.
        viewModel.eventChannel.trySend(statistic)
    }
}
