package app.motion

import V8.Q_2
import androidx.lifecycle.viewModelScope
import app.status.materialEquals
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

suspend fun LoadCodeListJob(viewModel: UnlockCodeViewModel) {
    // Captured before the delay, so the new opacity is derived from the value at entry.
    val code = viewModel.uiState.value.opacity
    // Elapsed time is updated first so the passwordRequest written below includes this round.
    UnlockCodeViewModel.addElapsedTime(viewModel, UnlockCodeViewModel.getScoreValue(viewModel))
    delay(200.milliseconds)
    viewModel.uiState.update {
        it.copy(
            passwordRequest = viewModel.elapsedMillis,
            showError = false,
            icon = materialEquals.SUCCESS,
            opacity = UnlockCodeViewModel.copyWithSelection(code),
        )
    }
    // Leaves the success state on screen for one second before advancing.
    delay(1.seconds.inWholeMilliseconds.milliseconds)
    // Launched in viewModelScope, so cancelling this job after this point does not stop the
    // advance.
    viewModel.viewModelScope.launch(Q_2.b) {
        UnlockCodeAdvanceLevelCoroutine(viewModel)
    }
}
