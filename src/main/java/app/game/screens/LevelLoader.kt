/*
 * Completes a whole level at once by jumping to the last sub-level and totalling time and pairs
 * over every sub-level. It shows these totals as a success, then hides the cards and loads the
 * level after fixed pauses.
 */
package app.game.screens

import com.norririx.selbevex.garbetix.GarbeTixViewModel
import gamestate.LevelStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun GarbeTixViewModel.levelLoader() {
    firstCard = null
    secondCard = null

    val level = currentLevel()
    subLevelIndex = level.subLevels!!.lastIndex

    // Calculate total time across all sub-levels.
    elapsedTime = 0
    var totalPairs = 0

    level.subLevels.forEach { subLevel ->
        elapsedTime += (subLevelIndex + 1 + (levelIndex + 1) + 90).toLong() * subLevel.pairs!!
        totalPairs += subLevel.pairs
        attemptCount = subLevel.pairs
    }
    // Show the finished level with its totals.
    uiState.update { state ->
        state.copy(
            scoreTotal = elapsedTime,
            currentSubLevel = subLevelIndex + 1,
            subLevelStatus = LevelStatus.SUCCESS,
            usedMoves = totalPairs
        )
    }
    delay(1.toDuration(DurationUnit.SECONDS))
    GarbeTixViewModel.hideAllCards(this)
    delay(600.toDuration(DurationUnit.MILLISECONDS))
    loadLevel()
}
