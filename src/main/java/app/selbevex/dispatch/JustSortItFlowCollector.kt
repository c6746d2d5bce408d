/*
 * Collects the view model's events in the calling coroutine, routing each through an EventRouter
 * that holds the NavController and TransitionHandler until the flow ends or is cancelled.
 */
package app.selbevex.dispatch

import androidx.navigation.NavController
import app.flow.dispatch.EventRouter
import app.main.TransitionHandler
import com.norririx.selbevex.justsortit.game.JustSortItViewModel

class JustSortItFlowCollector(
    private val viewModel: JustSortItViewModel,
    private val navController: NavController,
    private val state: TransitionHandler,
) {
    suspend operator fun invoke() {
        viewModel.events.collect(EventRouter(11, navController, state))
    }
}
