package app.gameflow

import app.transition.Destination
import app.transition.TransitionHandler

/**
 * Transition actions for different destinations.
 *
 * @property transition The [TransitionHandler] function that handles the navigation logic.
 * @param index The index of the action to perform, corresponding to a specific destination:
 *
 *  - `0`: [Destination.Feedback]
 *  - `1`: [Destination.RateApp]
 *  - `Any Other`: [Destination.TodayFlow]
 *
 */
private class TransitionAction(
    private val transition: TransitionHandler,
    private val index: Int
) : () -> Unit {
    /**
     * Every call triggers exactly one transition, so repeated calls repeat the navigation.
     */
    override fun invoke() {
        // Negative and out-of-range indexes fall through to TodayFlow, so no index value throws.
        when (index) {
            0 -> transition(Destination.Feedback)
            1 -> transition(Destination.RateApp)
            else -> transition(Destination.TodayFlow)
        }
    }
}
