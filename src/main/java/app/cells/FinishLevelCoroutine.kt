/*
 * Closes out the last level. It adds the elapsed time to the score, marks success and submits the
 * result. After one second it flags isLastLevel, waits two more seconds, then sends a
 * daily-finished or level-finished event, depending on whether the placement is today's.
 */
package app.cells

import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import dotweavestate.SoldetecEvent
import status.ResultStatus as LevelStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun FinishLevelCoroutine(viewModel: SoldeTecViewModel) {
    val elapsed = viewModel.elapsedMillis()
    viewModel.stateFlow.update {
        val newScore =  it.score + elapsed
        it.copy(
            score = newScore,
            levelElapsedMillis = elapsed,
            gameStatus = LevelStatus.SUCCESS,
        )
    }
    // The last level's result is submitted like every other level's.
    withContext(Dispatchers.IO) {
        // Score is read back after the update, so it already includes this level's elapsed time.
        SubmitResultCoroutine(viewModel, elapsed, viewModel.stateFlow.value.score)
    }
    withContext(Dispatchers.IO) {
        WaitOneSecondDelay()
    }
    viewModel.stateFlow.update { it.copy(isLastLevel = true) }
    withContext(Dispatchers.IO) {
        WaitTwoSeconds()
    }
    if (viewModel.placementStore.gamePlacement.isToday()) {
        viewModel.eventSender.trySend(SoldetecEvent.DailyLevelFinished)
    } else {
        viewModel.eventSender.trySend(SoldetecEvent.LevelFinished)
    }
}
