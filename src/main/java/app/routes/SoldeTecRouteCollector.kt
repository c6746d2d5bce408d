/*
 * Collects the SoldeTec view model's events into an EventRouter built with code 26, the navigator
 * and the transition handler. run suspends until collection ends.
 */
package app.routes

import androidx.navigation.NavController
import app.flow.dispatch.EventRouter
import app.main.TransitionHandler
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel

class SoldeTecRouteCollector(private val viewModel: SoldeTecViewModel, private val navigator: NavController, private val result: TransitionHandler) {

    suspend fun run() {
        viewModel.events.collect(EventRouter(26, navigator, result))
    }
}
