package app.rate.ui

import app.games.GameCatalog
import com.norririx.selbevex.ui.rate.RateViewModel
import kotlinx.coroutines.flow.update

internal suspend fun rateCheckCoroutine(viewModel: RateViewModel) {
    val repo = viewModel.feedbackRepository
    // Test ids are checked through the test repository, others through the game repository.
    val isGameId = GameCatalog.tests.any { it.id == viewModel.productId }

    val isAlreadyFeedback = if (isGameId) {
        repo.firebaseTestRepository.isLiked(viewModel.productId)
    } else {
        repo.firebaseGameRepository.isLiked(viewModel.productId)
    }

    // Replaces any earlier state with Success or Empty from the stored check.
    viewModel.feedbackState.update {
        if (isAlreadyFeedback) RateState.Success else RateState.Empty
    }
}
