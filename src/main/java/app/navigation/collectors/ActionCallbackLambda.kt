/*
 * Callback that hands one fixed Destination to the TransitionHandler: kind 0 gives Feedback, 1
 * gives RateApp, and any other kind gives TodayFlow.
 */
package app.navigation.collectors

import app.navigation.Destination
import app.navigation.TransitionHandler

class ActionCallbackLambda(
    private val transition: TransitionHandler,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val destination =
            when (kind) {
                0 -> Destination.Feedback
                1 -> Destination.RateApp
                else -> Destination.TodayFlow
            }
        transition(destination)
    }
}
