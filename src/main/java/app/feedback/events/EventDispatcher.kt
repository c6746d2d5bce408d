/*
 * Builds a no-argument callback that maps an integer kind to one SettingsEvent and sends it to
 * onEvent on each call. Kinds 0 through 6 map to fixed events; every other kind, including
 * negatives such as -1 and values such as 7, sends EventDismiss.
 */
package app.feedback.events

import app.events.SettingsEvent
import app.events.SettingsEvent.EventClose
import app.events.SettingsEvent.EventDismiss
import app.events.SettingsEvent.EventNext
import app.events.SettingsEvent.EventNone
import app.events.SettingsEvent.EventOpen
import app.events.SettingsEvent.EventRetry
import app.events.SettingsEvent.EventSkip
import app.events.SettingsEvent.EventStart

fun EventDispatcher(
    kind: Int,
    onEvent: (SettingsEvent) -> Unit,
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
