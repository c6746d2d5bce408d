package app.feedback.events

import app.selbevex.dispatch.EventHandler
import app.events.EventClose
import app.events.EventDismiss
import app.events.EventNext
import app.events.EventNone
import app.events.EventOpen
import app.events.EventRetry
import app.events.EventSkip
import app.events.EventStart

/**
 * Returns a deferred callback. Kinds 0 to 6 map to fixed events, and any other kind, including a
 * negative one, sends EventDismiss.
 */
fun EventDispatcher(
    kind: Int,
    onEvent: EventHandler,
): () -> Unit = {
    when (kind) {
        0 -> onEvent(EventStart)
        1 -> onEvent(EventOpen)
        2 -> onEvent(EventRetry)
        3 -> onEvent(EventNext)
        4 -> onEvent(EventClose)
        5 -> onEvent(EventSkip)
        6 -> onEvent(EventNone)
        else -> onEvent(EventDismiss)
    }
}
