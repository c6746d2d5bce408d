package app.auth.events

import L8.c_2
import app.flow.dispatch.ViewModelEventAdapter
import authevents.PassEvent

/**
 * Packs the three strings, in call order, into one PassEvent and hands it to onEvent.
 */
class ThreePassEventAdapter(
    private val onEvent: ViewModelEventAdapter,
) : c_2<String, String, String, Unit> {
    override fun invoke(p1: String, p2: String, p3: String) {
        this.onEvent(
            PassEvent(
                pass1 = p1,
                pass2 = p2,
                pass3 = p3
            )
        )
    }
}
