package app.motion

import app.selbevex.dispatch.EventHandler
import app.dorlezo.state.CloseEvent
import app.dorlezo.state.NextEvent
import app.dorlezo.state.RetryEvent

class UnlockEventAction(
    val onEvent: EventHandler,
    val type: Int,
) : () -> Unit {

    override fun invoke() {
        // Types 0 and 1 both close and 2 retries. Any other value, including negatives, advances.
        when (type) {
            0 -> onEvent(CloseEvent)
            1 -> onEvent(CloseEvent)
            2 -> onEvent(RetryEvent)
            else -> onEvent(NextEvent)
        }
    }
}
