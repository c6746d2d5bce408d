package app.rate.ui

import app.games.GameCatalog
import kotlin.time.toDuration
import com.norririx.selbevex.ui.rate.RateViewModel
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun rateDelayedCheckCoroutine(viewModel: RateViewModel) {
    val repo = viewModel.feedbackRepository
    // The second argument is true only when productId is a test.
    repo.setLiked(
        viewModel.productId,
        GameCatalog.tests.any { it.id == viewModel.productId }
    )

    // Success is set half a second later, whatever was saved.
    delay(500.toDuration(DurationUnit.MILLISECONDS))

    viewModel.feedbackState.update {
        RateState.Success
    }
}
