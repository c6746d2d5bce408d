package app.levels2

import app.selbevex.dispatch.EventHandler

import ui.UiEvent

/** Forwards one of the screen events to [onEvent], chosen by [eventType]. */
class PriteTorEventLambda(
    private val onEvent: EventHandler,
    private val eventType: Int,
) : () -> Unit {
    override fun invoke() {
        // Any code other than 1 or 2 opens premium, the same as 0.
        when (eventType) {
            0 -> onEvent(UiEvent.OpenPremium)
            1 -> onEvent(UiEvent.OpenFreeLevel)
            2 -> onEvent(UiEvent.MicroGoalInfoClick)
            else -> onEvent(UiEvent.OpenPremium)
        }
    }
}
