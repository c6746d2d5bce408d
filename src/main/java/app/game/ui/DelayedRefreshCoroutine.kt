package app.game.ui

import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import rating.Liked
import kotlin.time.Duration.Companion.milliseconds

suspend fun delayedRefresh(viewModel: GameLevelStatisticViewModel) {
    // Reset the stored feedback flag
    viewModel.feedbackRepository.setLiked(viewModel.productId, false)

    // If cancelled during this pause, the stored flag stays reset while the UI keeps its old
    // status.
    delay(500.milliseconds)

    // Only the rate status of the UI state changes
    viewModel.uiState.update { it.copy(
        rateStatus = Liked,
    ) }
}
