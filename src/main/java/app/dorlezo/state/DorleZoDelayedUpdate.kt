package app.dorlezo.state

import kotlin.time.toDuration as toDurationFromInt
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Waits one second, then resets the points of the last tap to 0 in the UI state.
 */
internal suspend fun delayedUpdate(viewModel: DorleZoViewModel) {
    delay(1.toDurationFromInt(DurationUnit.SECONDS))
    // update retries the copy until it applies, so concurrent changes aren't lost.
    viewModel._uiState.update { state ->
        state.copy(scoreUpdate = 0)
    }
}
