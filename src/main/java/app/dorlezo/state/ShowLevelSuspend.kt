/*
 * Puts the current sub-level on the board, with or without a hide-and-reveal transition. With
 * revealNumbers it hides the playground, waits a second, swaps in a fresh board marked SHOWING,
 * waits another second and marks it SHOWED. Without it, the new board appears directly as SHOWED.
 * Only the first sub-level of an attempt that is not a retry logs a level start.
 */
package app.dorlezo.state

import status.VisibilityStatus as PlaygroundState
import status.ResultStatus as LevelStatus
import app.ui.screens.createSubLevelBoard
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal suspend fun DorleZoViewModel.showLevelSuspend(revealNumbers: Boolean, isRetry: Boolean) {
    // subLevelIndex must fall within the current config's sub-level list.
    val currentLevel = currentConfig().subLevels[subLevelIndex]

    if (revealNumbers) {
        _uiState.update {
            it.copy(playgroundState = PlaygroundState.HIDING)
        }
        delay(1.seconds)
    }

    _uiState.update {
        it.copy(
            currentSubLevel = subLevelIndex + 1,
            levelStatus = LevelStatus.IN_PROGRESS,
            playgroundState = if (revealNumbers) {
                PlaygroundState.SHOWING
            } else {
                PlaygroundState.SHOWED
            },
            numbers = currentLevel.createSubLevelBoard()
        )
    }

    if (!isRetry && subLevelIndex == 0) {
        analytic.logLevelStarted(
            "lost_order",
            (stageIndex + 1).toString(),
            sessionRepository.gamePlacement.id
        )
    }

    if (revealNumbers) {
        delay(1.seconds)
        _uiState.update {
            it.copy(playgroundState = PlaygroundState.SHOWED)
        }
    }
}
