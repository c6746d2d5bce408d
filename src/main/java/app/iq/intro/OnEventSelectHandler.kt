package app.iq.intro

import handlers.EventHandler
import iqintro.IntroEventOne
import iqintro.IntroEventTwo

private class OnEventSelectHandler(
    private val onEvent: EventHandler,
    private val kind: Int,
) : () -> Unit {
    /**
     * kind 0 sends IntroEventOne. Every other value sends IntroEventTwo.
     */
    override fun invoke() = when (kind) {
        0 -> onEvent(IntroEventOne)
        else -> onEvent(IntroEventTwo)
    }
}
