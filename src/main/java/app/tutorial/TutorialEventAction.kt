/*
 * Sends one tutorial event through onEvent when invoked: kind 0 sends Start and any other kind
 * sends Dismiss; TutorialContent builds it with kind 0.
 */
package app.tutorial

import app.flow.dispatch.ViewModelEventAdapter
import twinfoodtutorial.PriroMexTutorialEvent.Dismiss as TutorialSkipEvent
import twinfoodtutorial.PriroMexTutorialEvent.Start as TutorialStartEvent

class TutorialEventAction(
    private val onEvent: ViewModelEventAdapter,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onEvent.invoke(TutorialStartEvent)
            else -> onEvent.invoke(TutorialSkipEvent)
        }
    }
}
