/*
 * Callable that passes one destination, chosen by kind, to the transition handler.
 */
package app.flow

import app.main.Destination
import app.main.TransitionHandler

class NavigationAction(
    @JvmField val transition: TransitionHandler,
    @JvmField val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Any kind other than 0 or 1 goes to TodayFlow.
        when (kind) {
            0 -> transition.invoke(Destination.Feedback)
            1 -> transition.invoke(Destination.RateApp)
            else -> transition.invoke(Destination.TodayFlow)
        }
    }
}
