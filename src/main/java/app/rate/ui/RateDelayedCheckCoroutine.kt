package app.rate.ui

import app.ui.screens.toDurationFromInt
import catalog.GameCatalog
import com.norririx.selbevex.ui.rate.RateViewModel
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun rateDelayedCheckCoroutine(viewModel: RateViewModel) {
    val repo = viewModel.feedbackRepository
    // The second argument is true only when productId is in the game catalog.
    repo.setLiked(
        viewModel.productId,
        GameCatalog.allGames().any { it.id == viewModel.productId }
    )

    // RatedState is set half a second later, whatever was saved.
    delay(500.toDurationFromInt(DurationUnit.MILLISECONDS))

    viewModel.feedbackState.update {
        RatedState
    }
}
