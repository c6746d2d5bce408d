/*
 * Collects the tutorial view model's events, giving each to a NavigationEffectHandler on
 * navController, and suspends until the flow ends or is cancelled.
 */
package app.selbevex.dispatch

import androidx.navigation.NavController
import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel

class TutorialFlowCollector(
    private val viewModel: JustSortItTutorialViewModel,
    private val navController: NavController,
) {
    suspend operator fun invoke() {
        viewModel.events.collect(NavigationEffectHandler(13, navController))
    }
}
