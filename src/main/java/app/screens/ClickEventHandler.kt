/*
 * Sends one puzzle event to the view model adapter when invoked: kind 0 confirms the selection, 1
 * finishes the level, and any other kind pauses.
 */
package app.screens

import app.puzzle.state.FinishLevel as ItemClosedEvent
import app.puzzle.state.ConfirmSelection as ItemOpenedEvent
import app.puzzle.state.Pause as ItemPausedEvent
import app.flow.dispatch.ViewModelEventAdapter

class ClickEventHandler(
    private val onEvent: ViewModelEventAdapter,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(ItemOpenedEvent)
            1 -> onEvent(ItemClosedEvent)
            else -> onEvent(ItemPausedEvent)
        }
    }
}
