/*
 * Invokes the event handler with one of two tutorial events, chosen by a fixed integer.
 */
package tutorial

import app.selbevex.dispatch.EventHandler
import app.ui4.TutorialFirstEvent
import app.ui4.TutorialSecondEvent

class TutorialEventCallback(
    private val onEvent: EventHandler,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when(type) {
            0 -> {
                onEvent(TutorialSecondEvent)
            }
            else -> {
                // Every type other than 0 sends TutorialFirstEvent.
                onEvent(TutorialFirstEvent)
            }
        }
    }
}
