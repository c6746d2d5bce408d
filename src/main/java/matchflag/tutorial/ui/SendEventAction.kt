/*
 * Wraps an event handler as a no-argument click action: index 0 sends FirstEvent, and any other
 * index sends SecondEvent.
 */
package matchflag.tutorial.ui

import app.selbevex.dispatch.EventHandler
import game.ui.state.FirstEvent
import game.ui.state.SecondEvent

class SendEventAction(
    val onEvent: EventHandler,
    val eventIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (eventIndex) {
            0 -> onEvent(FirstEvent)
            else -> onEvent(SecondEvent)
        }
    }
}
