/*
 * Maps an integer index to a transition call: 0 sends Feedback, 1 RateApp, and every other value
 * TodayFlow.
 */
package app.navgraph

import transitions.Destination
import transitions.TransitionHandler

class TransitionAction(val transition: TransitionHandler, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> transition(Destination.Feedback)
            1 -> transition(Destination.RateApp)
            else -> transition(Destination.TodayFlow)
        }
    }
}
