package app.numorder

import app.numorder.model.LevelStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

suspend fun NumOrderViewModel.restartLevel() {
    val currentNumbers = this.uiState.value.numbers
    val level = this.currentLevel()
    
    // Both counters jump to the last sub-level.
    this.completedSubLevels = level.subLevels.lastIndex
    this.currentSubLevel = this.completedSubLevels
    this.score = 0L

    var index = 0
    for (subLevel in level.subLevels) {
        // Example: levelIndex 2 with three sub-levels gives 42 + 43 + 44 = 129.
        this.score += (this.levelIndex + index + 40).toLong()
        index++
    }

    this.resetCells(currentNumbers)

    this.uiState.update { 
        it.copy(score = this.score, isPlayableCells = false, levelStatus = LevelStatus.SUCCESS, numbers = currentNumbers) 
    }

    delay(600.milliseconds)
    this.resetBoard()
}
