package app.game.ui2

import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.DailyLevelCompleted
import com.norririx.selbevex.justsortit.game.model.LevelStatistic
import com.norririx.selbevex.justsortit.game.model.ShowFeedback
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun RefreshGameStateJob(viewModel: JustSortItViewModel, targetLevel: Int): Unit = with(viewModel) {
    userRepository.decreaseWorldRank()
    userRepository.incrementLevelCompleted()
    // The score goes to currentLevel - 1, while the analytics below report currentLevel. Like
    // every game, the level's score is also its best-score candidate.
    gameRepository.submitScore(gameId, currentLevel - 1, 100L, 100L, true)
    val gameInfo = gameRepository.getGameInfo(gameId)
    // Missing game info counts as the tooltip not shown.
    val tooltipShown = gameInfo?.tooltipShown == true
    analytics.logLevelCompleted(
        "sort_it",
        currentLevel.toString(),
        null,
        userRepository.fetchUser()?.levelCompleted ?: 1,
        true,
        tooltipShown,
        targetLevel == levelModel.levels.lastIndex,
        sessionRepository.gamePlacement.id
    )
    // On the current day only the daily-completion event is sent, and the feedback prompt is
    // skipped.
    if (sessionRepository.gamePlacement.isToday()) {
        _events.trySend(DailyLevelCompleted)
        return@with
    }
    // The level's statistics page opens; its Continue goes on to the next level ("next-level").
    _events.trySend(LevelStatistic)
    if (!feedbackRepository.isFeedbackAllowed()) {
        return@with
    }
    delay(400.milliseconds)
    _events.trySend(ShowFeedback)
}
