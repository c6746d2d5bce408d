package app.numorder

import app.game.state.UiState
import com.norririx.selbevex.numorder.NumOrderViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Waits 1 second, then resets the score in the UI state.
 */
suspend fun timerTickCoroutine(viewModel: NumOrderViewModel) {
    delay(1.seconds)

    val state = viewModel._state
    var current: UiState
    // Retries until no other writer changed the state between the read and the write, so a
    // concurrent update is never overwritten.
    do {
        current = state.value
    } while (!state.compareAndSet(current, current.copy(scoreUpdate = 0L)))
}
