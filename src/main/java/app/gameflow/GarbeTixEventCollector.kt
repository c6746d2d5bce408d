/*
 * Sends every event from the view model's event flow to an EventRouter built from 10, the nav
 * controller and the state holder, and suspends while collection runs.
 */
package app.gameflow

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.flow.dispatch.EventRouter
import com.norririx.selbevex.garbetix.GarbeTixViewModel

class GarbeTixEventCollector(
    private val viewModel: GarbeTixViewModel,
    private val navController: NavController,
    private val stateHolder: MutableState<*>,
) {
    suspend fun collectEvents() {
        viewModel.eventFlow.collect(
            EventRouter(
                10,
                navController,
                stateHolder,
            )
        )
    }
}
