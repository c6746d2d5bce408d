package app.screens

import app.puzzle.state.ItemClosedEvent
import app.puzzle.state.ItemOpenedEvent
import app.puzzle.state.ItemPausedEvent
import app.flow.dispatch.ViewModelEventAdapter

class ClickEventHandler(
    private val onEvent: ViewModelEventAdapter,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 opens, 1 closes, and every other kind dispatches ItemPausedEvent.
        when (kind) {
            0 -> onEvent(ItemOpenedEvent)
            1 -> onEvent(ItemClosedEvent)
            else -> onEvent(ItemPausedEvent)
        }
    }
}
