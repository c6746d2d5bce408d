package app.numorder

import V8.Q_2
import androidx.lifecycle.viewModelScope
import app.game.state.CellStatus
import app.game.status.LevelStatus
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
    val grid = viewModel.uiState.value.numbers

    // Count the cells that are still closed
    val remainingCount = grid.flatten().count { it.status == CellStatus.Close }

    // Score = (levelNumber + 1 + subLevelUiIndex + 1 + 90) * closed cells
    val levelScore = viewModel.levelNumber + 1
    val subLevelScore = viewModel.subLevelUiIndex + 1
    // Example: levelNumber 2, subLevelUiIndex 0 and 4 closed cells give (1 + 3 + 90) * 4 = 376.
    // With no closed cells the round scores 0.
    val baseScore = (subLevelScore + levelScore + 90) * remainingCount

    // Added before the state update, so the published totalScore already includes this round.
    viewModel.totalScore = viewModel.totalScore + baseScore

    // grid is the array read from the current state. It goes through prepareGrid and is
    // republished after a 200 ms pause.
    viewModel.prepareGrid(grid)
    delay(200.milliseconds)

    // Broadcast the updated grid and score
    while (true) {
        val state = viewModel.uiState.value
        // Retries until the copy applies to an unchanged state. isWon is cleared at the same time
        // the level is marked SUCCESS.
        if (viewModel.uiState.compareAndSet(
                state,
                state.copy(
                    numbers = grid,
                    score = baseScore.toLong(),
                    isWon = false,
                    levelStatus = LevelStatus.SUCCESS,
                    totalScore = viewModel.totalScore
                )
            )) {
            break
        }
    }

    delay(1.seconds)

    // Launched as its own coroutine in viewModelScope, about 1.2 s after scoring. Once started, it
    // no longer depends on this coroutine.
    viewModel.viewModelScope.launch(Q_2.b) {
        completeRoundCoroutine(viewModel)
    }
}
