package app.rate.ui

import catalog.GameCatalog
import com.norririx.selbevex.ui.rate.RateViewModel
import kotlinx.coroutines.flow.update

internal suspend fun rateCheckCoroutine(viewModel: RateViewModel) {
    val repo = viewModel.feedbackRepository
    // Ids in the game catalog are checked through testRepository, others through gameRepository.
    val isGameId = GameCatalog.allGames().any { it.id == viewModel.productId }

    val isAlreadyFeedback = if (isGameId) {
        repo.testRepository.isRated(viewModel.productId)
    } else {
        repo.gameRepository.hasRated(viewModel.productId)
    }

    // Replaces any earlier state with RatedState or UnratedState from the stored check.
    viewModel.feedbackState.update {
        if (isAlreadyFeedback) RatedState else UnratedState
    }
}
