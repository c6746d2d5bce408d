/*
 * Maps a fixed integer to an IntroGameEvent and forwards it to onEvent each time the callback is
 * invoked.
 */
package events2

import uistate.FirstEvent
import uistate.IntroGameEvent
import uistate.SecondEvent
import uistate.ThirdEvent

import app.selbevex.dispatch.EventHandler

class EventCallback(
    private val onEvent: (IntroGameEvent) -> Unit,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when(type) {
            0 -> this.onEvent(FirstEvent)
            // Any value other than 0 or 1, such as 2 or -1, sends SecondEvent.
            1 -> this.onEvent(ThirdEvent)
            else -> this.onEvent(SecondEvent)
        }
    }
}
