/*
 * Builds no-argument callbacks that, when run, send the TransitionHandler to Feedback, RateApp or
 * TodayFlow. Building a callback triggers nothing.
 */
package app.game.flow

import app.transition.Destination
import app.transition.TransitionHandler

fun feedbackTransition(transition: TransitionHandler): () -> Unit {
    return {
        transition.invoke(Destination.Feedback)
    }
}

fun rateAppTransition(transition: TransitionHandler): () -> Unit {
    return {
        transition.invoke(Destination.RateApp)
    }
}

fun todayFlowTransition(transition: TransitionHandler): () -> Unit {
    return {
        transition.invoke(Destination.TodayFlow)
    }
}
