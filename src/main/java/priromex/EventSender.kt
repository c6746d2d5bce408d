/*
 * A no-argument callback for buttons: kinds 0 and 1 send TapEvent, and any other kind sends
 * ResetEvent.
 */
package priromex

import app.flow.dispatch.ViewModelEventAdapter
import app.priromex.board.ResetEvent
import app.priromex.board.TapEvent

class EventSender(
    private val onEvent: ViewModelEventAdapter,
    // selects which event is sent
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(TapEvent)
            1 -> onEvent(TapEvent)
            else -> onEvent(ResetEvent)
        }
    }
}
