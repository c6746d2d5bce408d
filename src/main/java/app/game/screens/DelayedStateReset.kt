/*
 * After a one-second pause, resets the last score to zero and leaves every other field of the
 * state as it was.
 */
package app.game.screens

import com.norririx.selbevex.garbetix.GarbeTixViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun GarbeTixViewModel.delayedStateReset() {
    delay(1.toDuration(DurationUnit.SECONDS))
    uiState.update { state ->
        state.copy(
            scoreLast = 0
        )
    }
}
