/*
 * On invoke, sends one fixed event to onEvent chosen by kind: 0 gives FirstEvent, 1 ThirdEvent,
 * any other value SecondEvent.
 */
package app.ui.events

import app.selbevex.dispatch.EventHandler
import uistate.FirstEvent
import uistate.SecondEvent
import uistate.ThirdEvent

class EventDispatcher(
    val onEvent: EventHandler,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> this.onEvent(FirstEvent)
            1 -> this.onEvent(ThirdEvent)
            else -> this.onEvent(SecondEvent)
        }
    }
}
