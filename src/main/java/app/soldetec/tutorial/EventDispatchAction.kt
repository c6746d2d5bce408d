/*
 * A no-argument callback that sends TutorialActionOne to onEvent when kind is 0, and
 * TutorialActionTwo for any other kind, such as 1 or -1.
 */
package app.soldetec.tutorial

import app.state3.TutorialActionOne
import app.state3.TutorialActionTwo
import app.state3.TutorialScreenEvent

class EventDispatchAction(
    private val onEvent: (TutorialScreenEvent) -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(TutorialActionOne)
            else -> onEvent(TutorialActionTwo)
        }
    }
}
