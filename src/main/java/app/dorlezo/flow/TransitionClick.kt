/*
 * A no-argument click callback that sends one Destination, fixed by index, to the
 * TransitionHandler.
 */
package app.dorlezo.flow

import app.transition.Destination
import app.transition.TransitionHandler

class TransitionClick(
    private val index: Int,
    private val transition: TransitionHandler
) : () -> Unit {
    override fun invoke() {
        // Any index other than 0 or 1, negatives included, goes to TodayFlow.
        when (index) {
            0 -> transition(Destination.Feedback)
            1 -> transition(Destination.RateApp)
            else -> transition(Destination.TodayFlow)
        }
    }
}
