/*
 * Callback that forwards one fixed event to the adapter, chosen by an integer code.
 */
package app.events4

import app.flow.dispatch.ViewModelEventAdapter
import uistate.FirstEvent
import uistate.SecondEvent
import uistate.ThirdEvent

class EventAction(
    private val onEvent: ViewModelEventAdapter,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        // Code 0 sends FirstEvent, 1 sends ThirdEvent, and any other value sends SecondEvent.
        when (type) {
            0 -> onEvent(FirstEvent)
            1 -> onEvent(ThirdEvent)
            else -> onEvent(SecondEvent)
        }
    }
}
