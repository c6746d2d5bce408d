package app.passwords

import app.selbevex.dispatch.EventHandler
import app.passwords.events.SetupEvent

/**
 * Indexes 0 to 2 map to specific events. Every other index, including negative ones, sends
 * LinkAction.
 */
class EventSentLambda(
    val onEventSent: EventHandler,
    val eventIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (eventIndex) {
            0 -> onEventSent(SetupEvent.TopBarAction)
            1 -> onEventSent(SetupEvent.PrimaryAction)
            2 -> onEventSent(SetupEvent.SecondaryAction)
            else -> onEventSent(SetupEvent.LinkAction)
        }
    }
}
