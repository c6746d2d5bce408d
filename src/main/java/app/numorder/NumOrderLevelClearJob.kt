package app.numorder

import app.coroutine.LoggerHolder
import app.numorder.model.LevelStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

suspend fun NumOrderViewModel.clearLevel() {
    // Cells are locked before the one-second pause so no taps land mid-transition.
    this.uiState.update { it.copy(isPlayableCells = false, levelStatus = LevelStatus.SUCCESS) }
    delay(1.seconds)
    
    val level = this.currentLevel()
    // Only after the last sub-level does the whole level finish.
    if (this.completedSubLevels == level.subLevels.lastIndex) {
        this.finishLevel()
    } else {
        this.currentSubLevel++
        this.completedSubLevels++
        
        LoggerHolder.logger.log()
        this.loadSubLevel(true, false)
    }
}
