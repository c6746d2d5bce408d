package app.game.ui

import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import rating.Liked
import rating.NotLiked
import stats.ShowFeedbackDialog
import kotlin.time.Duration.Companion.milliseconds

suspend fun loadStatistics(viewModel: GameLevelStatisticViewModel){

    // A level that was not completed offers playing it again instead of the next one.
    val wasMaxLevel = !viewModel.isCompleted

    // Load game info and scores
    val gameInfo = viewModel.gameRepository.getGameInfo(viewModel.productId)
    // Sorting by level descending before distinctBy keeps one entry per level. Reversing then
    // orders scores by ascending level, so levels 3, 1, 2 give scores for 1, 2, 3.
    val progressList = viewModel.gameRepository.getScoresForGame(viewModel.productId)
    // One score per level
    val allLevelScores = progressList
        .sortedByDescending { it.level }
        .distinctBy { it.level }
        .map { it.score }
        .reversed()

    // A single score gets a leading zero so the chart shows two bars
    val progress = if (allLevelScores.size == 1) {
        listOf(0L, allLevelScores.firstOrNull() ?: 0L)
    } else {
        allLevelScores
    }

    // Check feedback state
    val status = if (viewModel.gameRepository.isLiked(viewModel.productId))
        Liked
    else
        NotLiked

    // The level just played is the newest score (the chart's are one a level, in level order).
    val lastScore = progressList.maxByOrNull { it.timestamp }?.score ?: 0L
    // Game info must exist for this product, because a null result throws here. A level that was
    // not completed is no best score, as the page's first state has it.
    val isHi = lastScore >= gameInfo!!.highestScore && viewModel.isCompleted

    viewModel.uiState.update { it.copy(
        levelScores = progress,
        score = lastScore,
        isHighestScore = isHi,
        canPlayNextLevel = !wasMaxLevel,
        rateStatus = status,
        gameName = viewModel.nameResId,
    ) }

    // Ask for feedback only when it is allowed
    if (viewModel.feedbackRepository.isFeedbackAllowed()) {
        // Short pause before the feedback prompt
        delay(400.milliseconds)
        // trySend does not suspend, so an event that cannot be accepted at once is dropped.
        viewModel.events.trySend(ShowFeedbackDialog)
    }
}
