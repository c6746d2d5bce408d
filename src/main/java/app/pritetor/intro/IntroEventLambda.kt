/*
 * Sends one intro event, chosen by kind, to the handler each time it is invoked as a no-argument
 * function.
 */
package app.pritetor.intro

import app.selbevex.dispatch.EventHandler
import introui.Dismiss
import introui.Skip
import introui.StartTutorial

class IntroEventLambda(
    private val kind: Int,
    private val onEvent: EventHandler
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 starts the tutorial and 1 skips it; any other value, negatives included,
        // dismisses.
        when (kind) {
            0 -> onEvent(StartTutorial)
            1 -> onEvent(Skip)
            else -> onEvent(Dismiss)
        }
    }
}
