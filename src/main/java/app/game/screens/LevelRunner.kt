/*
 * Completes the current sub-level at once by scoring the pairs still hidden and opening every
 * card. It shows the success totals, then clears the selection, hides the cards and loads the
 * level after fixed pauses.
 */
package app.game.screens

import com.norririx.selbevex.garbetix.GarbeTixViewModel
import gamestate.LevelStatus
import game.grid.CellState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun GarbeTixViewModel.levelRunner() {
    val subLevel = currentLevel().subLevels!![subLevelIndex]

    // Count the pairs still hidden and derive their time and moves.
    val cellCount = uiState.value.cells.flatten().count { it.state == CellState.BASIC }
    // Integer division drops an odd leftover cell, so 7 BASIC cells give 3 pairs.
    val pairCount = cellCount / 2
    // With subLevelIndex 1 and levelIndex 2, the multiplier is 2 + 3 + 90 = 95, so 3 pairs give
    // 285.
    val totalTime = pairCount.toLong() * (subLevelIndex + 1 + (levelIndex + 1) + 90)
    // Each remaining pair adds one move to those already used.
    val totalMoves = pairCount + uiState.value.usedMoves

    attemptCount = subLevel.pairs!!
    elapsedTime = elapsedTime + totalTime

    val revealedCells = uiState.value.cells.map { row ->
        row.map { cell -> cell.copy(state = CellState.OPENED) }.toTypedArray()
    }.toTypedArray()
    uiState.update { state -> state.copy(cells = revealedCells) }

    delay(200.toDuration(DurationUnit.MILLISECONDS))

    uiState.update { state ->
        state.copy(
            subLevelStatus = LevelStatus.SUCCESS,
            scoreTotal = elapsedTime,
            scoreLast = totalTime,
            usedMoves = totalMoves
        )
    }
    delay(2.toDuration(DurationUnit.SECONDS))

    firstCard = null
    secondCard = null
    delay(1.toDuration(DurationUnit.SECONDS))
    GarbeTixViewModel.hideAllCards(this)
    delay(600.toDuration(DurationUnit.MILLISECONDS))
    loadLevel()
}
