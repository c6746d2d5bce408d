package app.games2

import app.stats2.Statistic
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class MatchFlagSubmitCoroutine(private val viewModel: MatchFlagViewModel) {

    suspend operator fun invoke() {
        // A level is perfect only with zero wrong answers; that flag drives the refresh, the bonus
        // score and the submitted result.
        val isPerfect = viewModel.wrongCount == 0
        if (isPerfect) {
            viewModel.userRepository.refreshUser()
        }

        // The completed-level count falls back to 1 when no user is loaded.
        viewModel.analytic.logLevelCompleted(
            gameId = "match_the_flag",
            level = (viewModel.levelIndex + 1).toString(),
            score = viewModel.score,
            levelCompleted = viewModel.userRepository.loadUser()?.levelCompleted ?: 1,
            isLevelCompleted = isPerfect,
            type = false,
            speed = false,
            sessionId = viewModel.sessionRepository.session.id
        )

        viewModel.uiState.update { it.copy(isShowBonusScore = isPerfect) }

        // The pause keeps the bonus score on screen before syncing and submitting.
        delay(1.seconds)

        viewModel.userRepository.syncUser()
        viewModel.firebaseGameRepository.submitScore("match-the-flag", viewModel.levelIndex, viewModel.score, viewModel.score, isPerfect)
        val statistic = Statistic(viewModel.answerCount, viewModel.wrongCount, isPerfect)
        // trySend never suspends; if the channel cannot take the statistic, it is dropped.
        viewModel.eventChannel.trySend(statistic)
    }
}
