/*
 * Runs one transition chosen by index: 0 opens feedback, 1 rate-app, and every other value,
 * negatives included, the today flow.
 */
package app.collectors

import app.transitions.Destination
import app.transitions.TransitionHandler

class TransitionCallback(
    private val transition: TransitionHandler,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> transition(Destination.Feedback)
            1 -> transition(Destination.RateApp)
            else -> transition(Destination.TodayFlow)
        }
    }
}
