/*
 * Sends one fixed event to the adapter when called: kinds 0 and 1 send SimpleEvent, 2 sends
 * SecondaryEvent, and any other kind sends BackEvent.
 */
package app.game.screens

import app.flow.dispatch.ViewModelEventAdapter
import game.grid.BackEvent
import game.grid.SecondaryEvent
import game.grid.SimpleEvent

class EventLambda(
    private val onEvent: ViewModelEventAdapter,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> onEvent(SimpleEvent)
            2 -> onEvent(SecondaryEvent)
            else -> onEvent(BackEvent)
        }
    }
}
