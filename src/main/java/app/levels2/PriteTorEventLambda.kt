package app.levels2

import app.selbevex.dispatch.EventHandler

import levelui.ExitLevel
import levelui.PauseLevel
import levelui.RestartLevel

/** Forwards one of the screen events to [onEvent], chosen by [eventType]. */
class PriteTorEventLambda(
    private val onEvent: EventHandler,
    private val eventType: Int,
) : () -> Unit {
    override fun invoke() {
        // Any code other than 1 or 2 pauses, the same as 0.
        when (eventType) {
            0 -> onEvent(PauseLevel)
            1 -> onEvent(RestartLevel)
            2 -> onEvent(ExitLevel)
            else -> onEvent(PauseLevel)
        }
    }
}
