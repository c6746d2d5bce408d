/*
 * Click callback that turns kind into an event and passes it to onEvent.
 */
package app.events.ui

import app.selbevex.dispatch.EventHandler
import uistate.FirstEvent
import uistate.SecondEvent
import uistate.ThirdEvent

private class OnEventClickHandler(
    private val onEvent: EventHandler,
    private val kind: Int,
) : () -> Unit {
    /**
     * Kind 0 sends FirstEvent and 1 sends ThirdEvent; any other value, such as 2, sends
     * SecondEvent.
     */
    override fun invoke() = when (kind) {
        0 -> onEvent(FirstEvent)
        1 -> onEvent(ThirdEvent)
        else -> onEvent(SecondEvent)
    }
}
