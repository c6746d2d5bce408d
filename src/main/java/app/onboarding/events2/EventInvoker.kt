/*
 * Wraps an EventHandler and an integer kind into a no-argument callback that sends one tutorial
 * event to the handler each time it is invoked.
 */
package app.onboarding.events2

import app.ui4.TutorialFirstEvent as FirstEvent
import app.ui4.TutorialSecondEvent as SecondEvent
import app.ui4.TutorialAnimationEnd as ThirdEvent
import app.selbevex.dispatch.EventHandler

class EventInvoker(
    private val onEvent: EventHandler,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Kinds 0 and 1 choose the first two events; any other value, such as 2 or -1, sends
        // TutorialAnimationEnd.
        when (kind) {
            0 -> onEvent(FirstEvent)
            1 -> onEvent(SecondEvent)
            else -> onEvent(ThirdEvent)
        }
    }
}
