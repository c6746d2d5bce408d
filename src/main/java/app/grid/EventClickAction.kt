/*
 * Click handler that sends the tutorial start action through the event adapter when kind is 0, and
 * the next action for any other kind value.
 */
package app.grid

import app.flow.dispatch.ViewModelEventAdapter
import orbitkingtutorial.OrbitKingTutorialEvent.OrbitKingTutorialNextAction
import orbitkingtutorial.OrbitKingTutorialEvent.OrbitKingTutorialStartAction

class EventClickAction(
    val onEvent: ViewModelEventAdapter,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(OrbitKingTutorialStartAction)
            else -> onEvent(OrbitKingTutorialNextAction)
        }
    }
}
