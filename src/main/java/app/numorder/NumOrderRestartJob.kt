/*
 * Skips straight to the last sub-level and rebuilds the score from scratch. It resets the cell
 * statuses and shows success. After 600 ms it calls finishLevel.
 */
package app.numorder

import status.ResultStatus as LevelStatus
import com.norririx.selbevex.numorder.NumOrderViewModel
import com.norririx.selbevex.numorder.resetCellStatuses
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

suspend fun NumOrderViewModel.restartJob() {
    val currentNumbers = this._state.value.numbers
    val level = this.currentLevel()
    
    this.subLevelIndex = level.subLevels.lastIndex
    this.attemptsLeft = this.subLevelIndex
    this.score = 0L

    var index = 0
    for (subLevel in level.subLevels) {
        // Each sub-level adds levelIndex + index + 40. For example, levelIndex 1 with three
        // sub-levels gives 41 + 42 + 43 = 126.
        this.score += (this.levelIndex + index + 40).toLong()
        index++
    }

    resetCellStatuses(currentNumbers)

    this._state.update { 
        it.copy(score = this.score, isPlayable = false, levelStatus = LevelStatus.SUCCESS, numbers = currentNumbers) 
    }

    delay(600.milliseconds)
    this.finishLevel()
}
