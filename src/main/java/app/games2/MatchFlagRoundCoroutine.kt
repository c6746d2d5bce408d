/*
 * Finishes the current sub-level. It adds a score based on the level and sub-level indices, marks
 * every visible card CORRECT and shows SUCCESS with the points gained. After timed pauses it
 * clears the selection, then calls hideAllCells and finally showResult.
 */
package app.games2

import app.stats2.CardState
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import gamestate.LevelStatus
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun MatchFlagRoundCoroutine(viewModel: MatchFlagViewModel) = with(viewModel) {

    val level = levelModel.getLevel(levelIndex).subLevels[subLevelIndex]

    // For example, levelIndex 0, subLevelIndex 1 and 6 items give (2 + 1 + 90) * 6 = 558.
    val scoreLast = (subLevelIndex + 1 + levelIndex + 1 + 90) * level.totalItems

    correctCount = level.totalItems
    answerCount += level.totalItems
    score += scoreLast

    // Only the arrays are new; the Cell objects are changed in place. DISAPPEARED padding cells
    // keep their state so they stay hidden.
    val cells = _uiState.value.cells.map { cellRow ->
        cellRow.map { cell ->
            if (cell.state != CardState.DISAPPEARED) {
                cell.state = CardState.CORRECT
            }
            cell
        }.toTypedArray()
    }.toTypedArray()

    _uiState.update { currentState ->
        currentState.copy(
            cells = cells,
        )
    }

    delay(200.milliseconds)

    _uiState.update { currentState ->
        currentState.copy(
            scoreTotal = score,
            scoreGained = scoreLast.toLong(),
            status = LevelStatus.SUCCESS
        )
    }

    delay(2.seconds)

    // The selection is cleared only after the success pause, before hiding begins.
    firstSelectedCell = null
    secondSelectedCell = null

    delay(1.seconds)

    hideAllCells()

    delay(600.milliseconds)


    showResult()
}
