/*
 * Presents a sub-level by first hiding the previous arena when needed and rebuilding the state
 * with the moves used so far. The cards stay face up for two seconds, then turn face down with an
 * instruction that clears after two more seconds.
 */
package app.game.screens

import com.norririx.selbevex.R
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import gamestate.PlaygroundState
import game.grid.CellState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun GarbeTixViewModel.levelPresenter(isReplay: Boolean) {
    firstCard = null
    secondCard = null

    // Hide arena between sub-levels.
    if (subLevelIndex > 0 && !isBusy) {
        uiState.update { state ->
            state.copy(
                playgroundState = PlaygroundState.HIDING
            )
        }
        delay(1.toDuration(DurationUnit.SECONDS))
    }

    attemptCount = 0

    // This is read before the rebuild so that the count carries into the new state, whatever
    // buildUiState sets.
    val carryOverMoves = uiState.value.usedMoves

    // Rebuild the state, keeping the moves used so far.
    uiState.update { state ->
        GarbeTixViewModel.buildUiState(this).copy(
            playgroundState = PlaygroundState.SHOWING,
            usedMoves = carryOverMoves
        )
    }

    // The start is logged once per level, on its first sub-level, and never on replays.
    if (!isReplay && subLevelIndex == 0) {
        analytic.logLevelStarted(
            gameId = "twin_hunt",
            level = (levelIndex + 1).toString(),
            placement = sessionRepository.gamePlacement.id
        )
    }

    delay(2.toDuration(DurationUnit.SECONDS))

    val cells = uiState.value.cells
    // Cells change in place, so the objects held by the current state are already BASIC when the
    // next update publishes them.
    cells.forEach { row ->
        row.forEach { cell ->
            cell.state = CellState.BASIC
        }
    }
    // A null superLevel counts as false, so such levels get the arena instruction.
    val message = if (currentLevel().superLevel == true) {
        R.string.instruction_twin
    } else {
        R.string.instruction_arena
    }
    uiState.update { state ->
        state.copy(
            playgroundState = PlaygroundState.SHOWED,
            cells = cells,
            message = message
        )
    }

    delay(2.toDuration(DurationUnit.SECONDS))

    uiState.update { state ->
        state.copy(
            message = null
        )
    }

    isBusy = false
}
