/*
 * Waits one second, then sets the score in the view model's UI state back to zero and leaves every
 * other field as it was.
 */
package app.motion

import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

suspend fun DelayedStateReset(viewModel: UnlockCodeViewModel) {
    delay(1.seconds)
    viewModel.uiState.update {
        it.copy(
            score = 0,
        )
    }
}
