/*
 * Hands each event from the tutorial view model's flow to a NavigationEffectHandler built with 11
 * and the nav controller, suspending while collecting.
 */
package app.gameflow

import androidx.navigation.NavController
import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.garbetix.tutorial.GarbeTixTutorialViewModel

class GarbeTixTutorialCollector(
    private val viewModel: GarbeTixTutorialViewModel,
    private val navController: NavController
) {
    suspend fun collectEvents() {
        viewModel.eventFlow.collect(NavigationEffectHandler(11, navController))
    }
}
