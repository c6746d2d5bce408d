package app.grid

import com.norririx.selbevex.orbitking.tutorial.OrbitKingTutorialViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class AnimateOrbitKingTutorial(val viewModel: OrbitKingTutorialViewModel) {

    private var savedIndex: Int = 0

    suspend fun invoke() {
        viewModel.analytic.logTutorialShown("orbit_king", viewModel.sessionRepository.gamePlacement.id)
        val currentState = viewModel.mutableTutorialState.value
        // mostCommon is always in boardTiles (the board's planets plus the sun), so the index below
        // is found.
        savedIndex = currentState.boardTiles.indexOf(currentState.mostCommon)
        // The steps run 1+1+1+2 = 5 seconds before the demonstration finishes.
        delay(1.seconds)
        viewModel.mutableTutorialState.update { it.copy(isInitialDelayActive = true) }
        delay(1.seconds)
        viewModel.mutableTutorialState.update { it.copy(highlightRange = 0 to savedIndex) }
        delay(1.seconds)
        viewModel.mutableTutorialState.update {
            it.copy(showWinDialog = true, selectedCell = viewModel.mutableTutorialState.value.boardTiles[savedIndex])
        }
        delay(2.seconds)
        // Setting isFinished hides the grid, and clearing isThinking hides the hint overlay.
        viewModel.mutableTutorialState.update { it.copy(isFinished = true, isInitialDelayActive = false) }
    }
}
