/*
 * Marks the sub-level as succeeded and stops play, then waits one second. On the last sub-level it
 * calls finishLevel. Otherwise it grants an attempt, moves to the next sub-level and builds a new
 * grid.
 */
package app.numorder

import logging.LoggerHolder
import status.ResultStatus as LevelStatus
import com.norririx.selbevex.numorder.NumOrderViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

suspend fun NumOrderViewModel.clearLevel() {
    this._state.update { it.copy(isPlayable = false, levelStatus = LevelStatus.SUCCESS) }
    delay(1.seconds)
    
    val level = this.currentLevel()
    if (this.subLevelIndex == level.subLevels.lastIndex) {
        this.finishLevel()
    } else {
        this.attemptsLeft++
        this.subLevelIndex++
        
        LoggerHolder.logger.log()
        this.generateGrid(true, false)
    }
}
