package app.events.callbacks

import app.events.screen.ScreenEventA
import app.events.screen.ScreenEventB
import app.events.screen.ScreenEventC
import app.events.screen.ScreenEventD
import app.ui2.ScreenLambda

class EventInvoker(
    private val onEvent: ScreenLambda,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        // Index 1 sends ScreenEventC and 2 sends ScreenEventD; any other index sends ScreenEventB.
        when (index) {
            0 -> onEvent(ScreenEventA)
            1 -> onEvent(ScreenEventC)
            2 -> onEvent(ScreenEventD)
            else -> onEvent(ScreenEventB)
        }
    }
}
