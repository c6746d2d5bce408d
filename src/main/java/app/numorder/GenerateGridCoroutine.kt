package app.numorder

import app.game.state.CellStatus
import app.game.state.NumberCell
import app.game.state.UiState
import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import logging.LoggerHolder
import com.norririx.selbevex.numorder.NumOrderViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// ═══════════════════════════════════════════════════════════════════════════
// NUM ORDER — Grid generation coroutine
// ═══════════════════════════════════════════════════════════════════════════

/**
 * The core grid-generation suspend function. Reads the sub-level config,
 * picks unique random numbers within range, places them at random positions
 * in the grid and broadcasts the state.
 *
 * Flow:
 *   1. If shouldHide: set state → HIDING, delay(1s)
 *   2. Generate random unique numbers in range
 *   3. Set state → SHOWING, broadcast grid
 *   4. Log the level start (first sub-level only, unless skipped)
 *   5. If shouldHide: delay(3s), close all non-empty cells, set state → SHOWED
 */
suspend fun generateGridCoroutine(
    viewModel: NumOrderViewModel,
    shouldHide: Boolean,
    skipAnalytics: Boolean
) {
    // Get sub-level config
    val subLevel = viewModel.currentLevel().subLevels[viewModel.subLevelIndex]

    // Hide the playground first
    val updateState = viewModel._state
    // Only this path pauses. Without shouldHide the new grid is published straight away.
    if (shouldHide) {
        var prev: UiState
        do {
            prev = updateState.value
        } while (!updateState.compareAndSet(
                prev,
                prev.copy(
                    playgroundState = PlaygroundState.HIDING,
                    levelStatus = LevelStatus.IN_PROGRESS
                )
            ))

        delay(1.seconds)
    }

    // Extract generator config; from level 20 on the range is fixed to -50..99
    val numberCount = subLevel.number
    // From level 20 on, the sub-level range is ignored, and -50..99 gives 150 candidate values.
    val numberMin = if (viewModel.levelIndex >= 20) -50 else subLevel.range.start
    val numberMax = if (viewModel.levelIndex >= 20) 99 else subLevel.range.end
    val colCount = subLevel.boardWidth
    val rowCount = subLevel.boardHeight

    val logger = LoggerHolder.instance
    logger.i()

    // Generate unique random numbers
    val rangeList = (numberMin..numberMax).shuffled()
    // Taking a prefix of the shuffled range gives distinct numbers. If numberCount exceeds the
    // range size, take returns the whole range and fewer numbers are placed, with no error.
    val targetNumbers: List<Int> = rangeList.take(numberCount)
    // The flat list is read row-major below: cell (row, col) is index row * colCount + col, so
    // with 4 columns row 1, col 2 is index 6.
    val totalCells = colCount * rowCount

    // Example: a 3 x 4 grid has 12 cells, so 13 numbers throw here. Any cells left over stay Empty
    // with a null value.
    if (targetNumbers.size > totalCells) {
        throw IllegalArgumentException("Not enough space in the grid to place all numbers.")
    }

    // Random indices for number placement
    val indexRange = (0 until totalCells).toList()
    val shuffledIndices = indexRange.shuffled()

    // Initialize grid with empty cells
    val rawGrid = MutableList(totalCells) { NumberCell(status = CellStatus.Empty, value = null) }

    // Place numbers at random positions
    for ((position, num) in targetNumbers.withIndex()) {
        // shuffledIndices is a permutation of every cell index, so no two numbers land on the same
        // cell.
        val gridIdx = shuffledIndices[position]
        rawGrid[gridIdx] = NumberCell(value = num, status = CellStatus.Open)
    }

    // Convert flat list to 2D grid
    val grid = Array(rowCount) { rowIdx ->
        Array(colCount) { colIdx ->
            rawGrid[rowIdx * colCount + colIdx]
        }
    }

    // Show the playground
    updateState.update { prev ->
        prev.copy(
            playgroundState = PlaygroundState.SHOWING,
            levelStatus = LevelStatus.IN_PROGRESS,
            subLevelUiIndex = viewModel.subLevelIndex + 1,
            numbers = grid
        )
    }

    // Log analytics
    if (!skipAnalytics && viewModel.subLevelIndex == 0) {
        // The analytics level id is 1-based while levelNumber is 0-based. Only the first sub-level
        // logs a start.
        val levelId = (viewModel.levelIndex + 1).toString()
        val userId = viewModel.sessionRepository.gamePlacement.id
        viewModel.analytic.logLevelStarted("num_order", levelId, userId)
    }

    // Without hiding, the numbers stay open
    if (!shouldHide) return

    // Preview time — 3 seconds
    delay(3.seconds)

    // Close every non-empty cell
    for (row in grid) {
        for (cell in row) {
            // Cells are mutated in place, so the grid already held in state also sees Close. Empty
            // cells stay Empty.
            cell.status = if (cell.status != CellStatus.Empty) CellStatus.Closed else CellStatus.Empty
        }
    }

    // Playground shown with closed cells
    updateState.update { prev ->
        prev.copy(
            playgroundState = PlaygroundState.SHOWED,
            numbers = grid,
            isPlayable = true
        )
    }
}
