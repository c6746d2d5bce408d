package app.grid

import com.norririx.selbevex.orbitking.tutorial.OrbitKingTutorialViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class AnimateOrbitKingTutorial(val viewModel: OrbitKingTutorialViewModel) {

    private var savedIndex: Int = 0

    suspend fun invoke() {
        viewModel.analytic.trackEvent("orbit_king", viewModel.sessionRepository.account.id)
        val currentState = viewModel.tutorialState.value
        // targetItem must be in items. Otherwise indexOf gives -1 and the board[0] lookup below
        // throws.
        savedIndex = currentState.items.indexOf(currentState.targetItem)
        // The steps run 1+1+1+2 = 5 seconds before loading starts.
        delay(1.seconds)
        viewModel.tutorialState.update { it.copy(isThinking = true) }
        delay(1.seconds)
        viewModel.tutorialState.update { it.copy(highlightRange = 0 to savedIndex) }
        delay(1.seconds)
        viewModel.tutorialState.update {
            it.copy(isSelectionVisible = true, selectedPosition = viewModel.tutorialState.value.board[0][savedIndex])
        }
        delay(2.seconds)
        // Setting isLoading hides the grid, and clearing isThinking hides the hint overlay.
        viewModel.tutorialState.update { it.copy(isLoading = true, isThinking = false) }
    }
}
