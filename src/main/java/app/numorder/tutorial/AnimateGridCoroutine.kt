/*
 * Plays the number-order tutorial as a timed script on the view model's UI state. It logs that the
 * tutorial was shown, closes every non-empty cell of a copied grid, and shows the hand. It then
 * taps the cells in ascending value order, opening each one, and finally marks the tutorial
 * finished. Delays space out the steps, so the call suspends for several seconds and returns only
 * after the last update.
 */
package app.numorder.tutorial

import com.norririx.selbevex.numorder.tutorial.NumOrderTutorialViewModel
import com.norririx.selbevex.numorder.model.Range
import com.norririx.selbevex.numorder.model.SubLevel
import app.game.state.CellStatus
import logging.LoggerHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

suspend fun NumOrderTutorialViewModel.animateGrid() {
        val gameId = sessionRepository.gamePlacement.id
        analytic.logTutorialShown("num_order", gameId)

        val currentState = _uiState.value
        val gameGrid = currentState.numbers.map { row ->
            row.map { cell ->
                cell.copy()
            }.toTypedArray()
        }.toTypedArray()

        // Show grid for 2 seconds
        delay(2.seconds)

        // Hide numbers
        gameGrid.forEach { row ->
            row.forEach { cell ->
                if (cell.status != CellStatus.Empty) {
                    // Empty cells are left alone, so only cells holding a number are hidden.
                    cell.status = CellStatus.Closed
                }
            }
        }
        _uiState.update {
            it.copy(numbers = gameGrid, description = 2131821708)
        }
        delay(800.milliseconds)
        _uiState.update {
            it.copy(handVisible = true)
        }

        delay(400.milliseconds)

        // Simulate input
        val levelConfig = SubLevel(3, 3, 3, Range(0, 10), 1)
        val rangeStart = levelConfig.range.start
        val rangeEnd = levelConfig.range.end

        // Counts up through the range with the end excluded: with start 0 and end 10, the values 0
        // to 9 are searched for. A value missing from the grid adds no delay.
        for (i in rangeStart until rangeEnd) {
            for (row in gameGrid.indices) {
                for (col in gameGrid[row].indices) {
                    LoggerHolder.logger.i()
                    // Every cell holding the value is tapped in row-major order, so each duplicate
                    // costs another 800 ms.
                    if (gameGrid[row][col].value == i) {
                        // Highlight selection
                        _uiState.update {
                            it.copy(handIndex = Pair(row, col), handClick = false)
                        }
                        delay(400.milliseconds)

                        // Reveal with success
                        gameGrid[row][col] = gameGrid[row][col].copy(status = CellStatus.Open)
                        _uiState.update {
                            it.copy(numbers = gameGrid, handClick = true)
                        }
                        delay(400.milliseconds)
                    }
                }
            }
        }

        // The pause keeps the last opened cell on screen before the finished flag is set and the
        // hand is hidden.
        delay(1.seconds)

        // Tutorial finished
        _uiState.update {
            it.copy(isFinished = true, handVisible = false)
        }
    }
