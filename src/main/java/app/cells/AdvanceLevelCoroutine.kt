/*
 * Moves play from a won level to the next one. It adds the level's elapsed time to the score,
 * marks success and submits the result. After a pause it either signals that the daily level ended
 * or hides the board, loads the next level's grid and dot pairs, and shows the board again.
 */
package app.cells

import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import dotweavestate.SoldetecEvent
import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.game.dots.MazeLevels
import ui.UiComponents

suspend fun AdvanceLevelCoroutine(viewModel: SoldeTecViewModel) {
    val elapsed = viewModel.elapsedMillis()
    // Score accumulates elapsed milliseconds: a score of 5000 plus 3200 elapsed gives 8200, which
    // is stored and also passed on as the best score.
    val newScore = viewModel.stateFlow.value.score + elapsed
    viewModel.stateFlow.update {
        it.copy(
            score = newScore,
            levelElapsedMillis = elapsed,
            gameStatus = LevelStatus.SUCCESS,
        )
    }
    withContext(Dispatchers.IO) {
        SubmitResultCoroutine(viewModel, elapsed, newScore)
    }
    withContext(Dispatchers.IO) {
        WaitOneSecond()
    }
    // For today's placement only the daily-finished event is sent, and no next level is loaded.
    if (viewModel.placementStore.gamePlacement.isToday()) {
        viewModel.eventSender.trySend(SoldetecEvent.DailyLevelFinished)
        return
    }
    // The won level's statistics page opens; the next level is loaded below it.
    viewModel.eventSender.trySend(SoldetecEvent.LevelResult)
    viewModel.stateFlow.update {
        it.copy(
            playgroundState = PlaygroundState.HIDING,
            levelElapsedMillis = 0L
        )
    }
    withContext(Dispatchers.IO) {
        WaitOneSecondRetry()
    }
    // The grid and dot pairs are rebuilt from the index after it is incremented.
    viewModel.levelIndex++
    viewModel.grid = UiComponents.buildGrid(viewModel.levelIndex)
    // Clearing drops the previous level's pairs, so dotsSetCount below counts only the new level's
    // colors.
    viewModel.dotLines.clear()
    MazeLevels.levels[viewModel.levelIndex].dots.forEach { dot ->
        viewModel.dotLines[dot.color] = Dots(dot.start, dot.end)
    }

    // State levelIndex is one-based, so internal index 2 is published as 3. The whole state is
    // replaced at once rather than through update.
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
        levelIndex = viewModel.levelIndex + 1,
        completedLines = 0,
        dotsSetCount = viewModel.dotLines.size,
        grid = viewModel.grid,
        linesByColor = viewModel.dotLines.toMap(),
        playgroundState = PlaygroundState.SHOWING,
        gameStatus = LevelStatus.IN_PROGRESS
    )
    withContext(Dispatchers.IO) {
        WaitOneSecondThenLog(viewModel)
    }

    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
        playgroundState = PlaygroundState.SHOWED
    )
}
