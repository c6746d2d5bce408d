/*
 * Callable click handler that sends one screen event chosen by index: 0 resumes, 1 leaves, 2 opens
 * the tutorial, and any other index, negatives included, restarts.
 */
package app.events.callbacks

import app.ui2.events.ResumeEvent as ScreenEventA
import app.ui2.events.RestartEvent as ScreenEventB
import app.ui2.events.LeaveEvent as ScreenEventC
import app.ui2.events.OpenTutorialEvent as ScreenEventD
import app.ui2.events.ScreenEvent

class EventInvoker(
    private val onEvent: (ScreenEvent) -> Unit,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> onEvent(ScreenEventA)
            1 -> onEvent(ScreenEventC)
            2 -> onEvent(ScreenEventD)
            else -> onEvent(ScreenEventB)
        }
    }
}
