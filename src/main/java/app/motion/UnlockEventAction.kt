/*
 * A callable that maps a type code to one event: 0 and 1 send CloseEvent, 2 sends RetryEvent, and
 * any other value sends NextEvent.
 */
package app.motion

import screen.ShowHint as CloseEvent
import screen.CheckSubLevels as NextEvent
import screen.NoOp as RetryEvent

class UnlockEventAction(
    val onEvent: (Any?) -> Unit,
    val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> onEvent(CloseEvent)
            1 -> onEvent(CloseEvent)
            2 -> onEvent(RetryEvent)
            else -> onEvent(NextEvent)
        }
    }
}
