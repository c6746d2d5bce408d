/*
 * Finishes a solved round by adding a seed-derived amount to the elapsed time and then, after a
 * short pause, marking the state successful with input blocked and the numbers revealed. One
 * second later it launches the level-advance coroutine on the IO dispatcher in the view model's
 * scope.
 */
package app.motion

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import status.ResultStatus as LevelStatus
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

suspend fun LoadCodeListJob(viewModel: UnlockCodeViewModel) {
    // Read before the delays, so the reveal uses the numbers present when the job started.
    val code = viewModel.uiState.value.numbers
    viewModel.addElapsedTime(viewModel.buildSeed().toLong())
    delay(200.milliseconds)
    viewModel.uiState.update {
        it.copy(
            timerMillis = viewModel.elapsedMillis,
            canUserInteract = false,
            status = LevelStatus.SUCCESS,
            numbers = viewModel.revealNumbers(code),
        )
    }
    delay(1.seconds.inWholeMilliseconds.milliseconds)
    // Runs as a separate job in viewModelScope, so it outlives this function's own coroutine.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        UnlockCodeAdvanceLevelCoroutine(viewModel)
    }
}
