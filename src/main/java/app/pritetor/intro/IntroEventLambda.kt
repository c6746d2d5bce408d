package app.pritetor.intro

import app.selbevex.dispatch.EventHandler
import app.pritetor.intro.events.IntroEvents

class IntroEventLambda(
    private val kind: Int,
    private val onEvent: EventHandler
) : Function0<Unit> {
    override fun invoke() {
        // Any kind other than 0 or 1, including negatives, sends Finish.
        when (kind) {
            0 -> onEvent(IntroEvents.Start)
            1 -> onEvent(IntroEvents.Skip)
            else -> onEvent(IntroEvents.Finish)
        }
    }
}
