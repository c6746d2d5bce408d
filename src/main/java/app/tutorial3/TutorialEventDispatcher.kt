/*
 * Sends SkipClicked to onEvent when kind is 0, and ContinueClicked for any other kind.
 */
package app.tutorial3

import app.selbevex.dispatch.EventHandler

import tutorial.ContinueClicked
import tutorial.SkipClicked

class TutorialEventDispatcher(
    private val onEvent: EventHandler,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> onEvent(SkipClicked)
            else -> onEvent(ContinueClicked)
        }
    }
}
