package app.viewmodel.dispatch

import app.flow.dispatch.EventRouter
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import navigation.NavController2
import transition.TransitionHandler

suspend fun statisticFlowCollector(
    target: StatisticViewModel,
    navigator: NavController2,
    transitionHandler: TransitionHandler,
) {
    // Suspends while eventFlow emits, routing each item through the navigator and transition
    // handler.
    target.eventFlow.collect(EventRouter(navigator, transitionHandler))
}
