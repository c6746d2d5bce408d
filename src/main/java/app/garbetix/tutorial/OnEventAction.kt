/*
 * Wraps an event adapter as a no-argument callback: kind 0 sends the tutorial Start event, and
 * every other kind sends Dismiss.
 */
package app.garbetix.tutorial

import app.board.GarbeTixTutorialEvent.Dismiss as TutorialEventDismiss
import app.board.GarbeTixTutorialEvent.Start as TutorialEventStart
import app.flow.dispatch.ViewModelEventAdapter

class OnEventAction(
    private val onEvent: ViewModelEventAdapter,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(TutorialEventStart)
            else -> onEvent(TutorialEventDismiss)
        }
    }
}
