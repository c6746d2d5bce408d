/*
 * Collects TorneZaViewModel's event flow with a NavigationEffectCollector built from 2 and the
 * host controller, suspending while it collects.
 */
package app.viewmodel.dispatch

import app.routes.NavigationEffectCollector
import com.norririx.selbevex.test.iq.TorneZaViewModel
import androidx.navigation.NavHostController as NavController2

suspend fun torneZaCollectJob(target: TorneZaViewModel, navigator: NavController2) {
    target.eventFlow.collect(NavigationEffectCollector(2, navigator))
}
