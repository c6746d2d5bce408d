package app.numorder

import androidx.lifecycle.viewModelScope
import app.coroutine.LoggerHolder
import app.game.state.CellStatus
import app.numorder.model.LevelStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun NumOrderViewModel.selectCell(rowIndex: Int, columnIndex: Int) {
    // Each cell is copied so the edits below never touch the arrays held by the current state.
    val numbersUi = this.uiState.value.numbers.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
    val selectedNumberUi = numbersUi[rowIndex][columnIndex]
    // The next expected number is the smallest one still closed
    val closedActiveNumbers = numbersUi.flatten().filter { it.status == CellStatus.Close && it.value != null }
    // With no closed numbered cell left, 0 is expected.
    val expectedValue = closedActiveNumbers.minByOrNull { it.value!! }?.value ?: 0

    // A cell without a value is always a mistake.
    if (selectedNumberUi.value == null || selectedNumberUi.value != expectedValue) {
        this.mistakes++
        numbersUi[rowIndex][columnIndex] = selectedNumberUi.copy(status = CellStatus.Fail)
        this.showFail(numbersUi)
        return
    }

    this.correctCount++
    val points = this.completedSubLevels + 1 + (this.levelIndex + 1) + 90
    numbersUi[rowIndex][columnIndex] = selectedNumberUi.copy(status = CellStatus.Success)
    
    // Retries until no other update slips in. This write keeps the old score and shows the points
    // as pending.
    while (true) {
        val value = this.uiState.value
        if (this.uiState.compareAndSet(value, value.copy(score = this.score, scoreUpdate = points.toLong(), levelStatus = LevelStatus.IN_PROGRESS, numbers = numbersUi))) break
    }
    this.score += points
    
    while (true) {
        val value2 = this.uiState.value
        if (this.uiState.compareAndSet(value2, value2.copy(score = this.score, scoreUpdate = points.toLong()))) break
    }

    // The timer restarts after every correct pick.
    this.timerJob?.cancel()
    this.timerJob = viewModelScope.launch(Dispatchers.Default) {
        this@selectCell.tickTimer()
    }
    
    LoggerHolder.logger.log()
    // The sub-level is cleared once no cell is left closed
    val flattenedNumbers = this.uiState.value.numbers.flatten()
    if (flattenedNumbers.any { it.status == CellStatus.Close }) return
    
    viewModelScope.launch(Dispatchers.IO) {
        this@selectCell.clearLevel()
    }
}
