package app.viewmodel.dispatch

import app.routes.NavigationEffectCollector
import com.norririx.selbevex.test.iq.TorneZaViewModel
import navigation.NavController2

suspend fun torneZaCollectJob(target: TorneZaViewModel, navigator: NavController2) {
    // Suspends while eventFlow emits; each item goes to the navigation collector.
    target.eventFlow.collect(NavigationEffectCollector(navigator))
}
