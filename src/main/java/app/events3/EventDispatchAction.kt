/*
 * Turns the stored kind code into one event sent through onEvent: 0 sends FirstEvent, 1 sends
 * ThirdEvent, and any other value SecondEvent.
 */
package app.events3

import app.flow.dispatch.ViewModelEventAdapter
import uistate.FirstEvent
import uistate.SecondEvent
import uistate.ThirdEvent

class EventDispatchAction(
    private val onEvent: ViewModelEventAdapter,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onEvent.invoke(FirstEvent)
            1 -> onEvent.invoke(ThirdEvent)
            else -> onEvent.invoke(SecondEvent)
        }
    }
}
