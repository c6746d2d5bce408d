/*
 * Handles a tap on a grid cell by checking it against the smallest closed number. A miss marks the
 * cell Wrong and calls onRoundFailed. A hit opens the cell, publishes the grid and score, restarts
 * the timer and, when no closed cell remains, launches clearLevel.
 */
package app.numorder

import androidx.lifecycle.viewModelScope
import logging.LoggerHolder
import com.norririx.selbevex.numorder.NumOrderViewModel
import app.game.state.CellStatus
import status.ResultStatus as LevelStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun NumOrderViewModel.selectCell(rowIndex: Int, columnIndex: Int) {
    // Copies every cell so that the edits below do not change the arrays the current state still
    // holds.
    val numbersUi = this._state.value.numbers.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
    val selectedNumberUi = numbersUi[rowIndex][columnIndex]
    // The next expected number is the smallest one still closed
    val closedActiveNumbers = numbersUi.flatten().filter { it.status == CellStatus.Closed && it.value != null }
    // If no closed cell has a value, expectedValue falls back to 0.
    val expectedValue = closedActiveNumbers.minByOrNull { it.value!! }?.value ?: 0

    if (selectedNumberUi.value == null || selectedNumberUi.value != expectedValue) {
        this.retryCount++
        numbersUi[rowIndex][columnIndex] = selectedNumberUi.copy(status = CellStatus.Wrong)
        this.onRoundFailed(numbersUi)
        return
    }

    this.completedCount++
    val points = this.subLevelIndex + 1 + (this.levelIndex + 1) + 90
    numbersUi[rowIndex][columnIndex] = selectedNumberUi.copy(status = CellStatus.Open)
    
    // Retries compareAndSet until it succeeds. This write still carries the score from before the
    // award, and the loop below publishes the raised score.
    while (true) {
        val value = this._state.value
        if (this._state.compareAndSet(value, value.copy(score = this.score, scoreUpdate = points.toLong(), levelStatus = LevelStatus.IN_PROGRESS, numbers = numbersUi))) break
    }
    this.score += points
    
    while (true) {
        val value2 = this._state.value
        if (this._state.compareAndSet(value2, value2.copy(score = this.score, scoreUpdate = points.toLong()))) break
    }

    // Cancels the earlier timer job before a new one replaces it in activeJob.
    this.activeJob?.cancel()
    this.activeJob = viewModelScope.launch(Dispatchers.Default) {
        timerTickCoroutine(this@selectCell)
    }
    
    LoggerHolder.logger.log()
    // The sub-level is cleared once no cell is left closed
    val flattenedNumbers = this._state.value.numbers.flatten()
    if (flattenedNumbers.any { it.status == CellStatus.Closed }) return
    
    viewModelScope.launch(Dispatchers.IO) {
        this@selectCell.clearLevel()
    }
}
