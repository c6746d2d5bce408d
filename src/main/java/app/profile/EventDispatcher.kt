package app.profile

import app.flow.dispatch.ViewModelEventAdapter
import app.user.ProfileEvent.BackEvent
import app.user.ProfileEvent.DismissEvent
import app.user.ProfileEvent.RefreshEvent

// Sends a fixed event, chosen by index, to the event handler.
internal class EventDispatcher(
    private val onEvent: ViewModelEventAdapter,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Index 0 sends BackEvent and 1 sends RefreshEvent; any other value, including negatives,
        // falls through to DismissEvent.
        when (index) {
            0 -> onEvent(BackEvent)
            1 -> onEvent(RefreshEvent)
            else -> onEvent(DismissEvent)
        }
    }
}
