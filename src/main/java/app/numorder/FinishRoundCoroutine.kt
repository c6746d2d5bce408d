package app.numorder

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.game.state.CellStatus
import status.ResultStatus as LevelStatus
import com.norririx.selbevex.numorder.resetCellStatuses
import com.norririx.selbevex.numorder.NumOrderViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ═══════════════════════════════════════════════════════════════════════════
// NUM ORDER — Coroutine bodies (suspend functions)
// ═══════════════════════════════════════════════════════════════════════════

/**
 * Scoring block: counts the cells that are still closed, adds the round score
 * to the total, publishes the result and launches the follow-up work.
 */
suspend fun finishRoundCoroutine(viewModel: NumOrderViewModel) {
    val grid = viewModel._state.value.numbers

    // Count the cells that are still closed
    val remainingCount = grid.flatten().count { it.status == CellStatus.Closed }

    // Score = (levelNumber + 1 + subLevelUiIndex + 1 + 90) * closed cells
    val levelScore = viewModel.levelIndex + 1
    val subLevelScore = viewModel.subLevelIndex + 1
    // Example: levelNumber 2, subLevelUiIndex 0 and 4 closed cells give (1 + 3 + 90) * 4 = 376.
    // With no closed cells the round scores 0.
    val baseScore = (subLevelScore + levelScore + 90) * remainingCount

    // Added before the state update, so the published totalScore already includes this round.
    viewModel.score = viewModel.score + baseScore

    // grid is the array read from the current state. It goes through prepareGrid and is
    // republished after a 200 ms pause.
    resetCellStatuses(grid)
    delay(200.milliseconds)

    // Broadcast the updated grid and score
    while (true) {
        val state = viewModel._state.value
        // Retries until the copy applies to an unchanged state. isWon is cleared at the same time
        // the level is marked SUCCESS.
        if (viewModel._state.compareAndSet(
                state,
                state.copy(
                    numbers = grid,
                    scoreUpdate = baseScore.toLong(),
                    isWon = false,
                    levelStatus = LevelStatus.SUCCESS,
                    score = viewModel.score
                )
            )) {
            break
        }
    }

    delay(1.seconds)

    // Launched as its own coroutine in viewModelScope, about 1.2 s after scoring. Once started, it
    // no longer depends on this coroutine.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.syncNumOrder()
    }
}
