/*
 * When called with no arguments, sends the single event object chosen by kind to onEvent; kinds
 * 0–2 all send DefaultEvent, several other kinds repeat an event, and any kind outside 0–10,
 * including negatives, sends DismissEvent.
 */
package app.events6

import onboarding.DefaultEvent
import statistics.BackEvent
import statistics.CloseEvent
import statistics.DismissEvent
import statistics.OpenEvent
import statistics.TapEvent

class EventInvoker(
    val kind: Int,
    val onEvent: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(DefaultEvent)
            1 -> onEvent(DefaultEvent)
            2 -> onEvent(DefaultEvent)
            3 -> onEvent(TapEvent)
            4 -> onEvent(OpenEvent)
            5 -> onEvent(BackEvent)
            6 -> onEvent(TapEvent)
            7 -> onEvent(TapEvent)
            8 -> onEvent(CloseEvent)
            9 -> onEvent(OpenEvent)
            10 -> onEvent(BackEvent)
            else -> onEvent(DismissEvent)
        }
    }
}
