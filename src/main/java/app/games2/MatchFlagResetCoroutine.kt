/*
 * Finishes a match-flag level at once: it clears selections, jumps to the last stage, recomputes
 * score and counts for all sub-levels, marks success, then hides the cells and shows the result
 * after timed pauses.
 */
package app.games2

import gamestate.LevelStatus
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun MatchFlagResetCoroutine(viewModel: MatchFlagViewModel) {
    run {
        viewModel.firstSelectedCell = null
        viewModel.secondSelectedCell = null
        val level = viewModel.levelModel.getLevel(viewModel.levelIndex)
        viewModel.subLevelIndex = level.subLevels.lastIndex
        viewModel.stageIndex = level.subLevels.lastIndex
        viewModel.score = 0
        // With levelIndex 0 and three sub-levels, subLevelIndex is 2, so a sub-level of 5 items
        // adds 5 * 94 = 470.
        level.subLevels.forEach {
            // Each item is worth more on higher levels and stages
            viewModel.score += it.totalItems * (viewModel.levelIndex + 1 + viewModel.subLevelIndex + 1 + 90)
            viewModel.correctCount = it.totalItems
            viewModel.answerCount += it.totalItems
        }
        viewModel._uiState.update { it.copy(status = LevelStatus.SUCCESS, scoreTotal = viewModel.score) }

        delay(1.seconds)

        viewModel.hideAllCells()

        delay(100.milliseconds * 6)
        viewModel.showResult()
    }
}
