/*
 * Ends a timed-out level. It first raises the timeout flag in UI state, then submits the current
 * stage and score through the game repository. It then waits one second and sends a
 * DorleZoFinished result with the correct and wrong counts on the command channel.
 */
package app.dorlezo.state

import lostordergame.DorleZoFinished
import kotlin.time.toDuration as toDurationFromInt
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend inline fun loadJob(
    viewModel: DorleZoViewModel
) {
    // Time-up is shown before saving starts.
    viewModel._uiState.update {
        it.copy(isTimeout = true)
    }

    val stageIndex = viewModel.stageIndex
    val score = viewModel.score

    viewModel.firebaseGameRepository.submitScore(viewModel.gameKey, stageIndex, score, score, false)

    // The pause keeps the time-up state showing for a second before the finish command is sent.
    delay(1.toDurationFromInt(DurationUnit.SECONDS))

    // The level result always reports completed = false.
    viewModel.commandChannel.trySend(
        DorleZoFinished(
            correct = viewModel.correctCount,
            mistakes = viewModel.wrongCount,
            completed = false
        )
    )
}
