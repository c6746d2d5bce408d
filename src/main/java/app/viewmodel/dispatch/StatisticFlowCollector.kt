/*
 * Collects the statistic view model's event flow into an EventRouter built from the navigator and
 * transition handler, suspending until collection ends.
 */
package app.viewmodel.dispatch

import app.flow.dispatch.EventRouter
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import androidx.navigation.NavController as NavController2
import app.main.TransitionHandler

suspend fun statisticFlowCollector(
    target: StatisticViewModel,
    navigator: NavController2,
    transitionHandler: TransitionHandler,
) {
    target.eventFlow.collect(EventRouter(navigator, transitionHandler))
}
