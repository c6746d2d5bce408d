/*
 * Collects the intro game view model's eventFlow into a NavigationEffectHandler with feature id 7
 * and the NavController, suspending until collection ends.
 */
package app.navigation.collectors

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel
import androidx.navigation.NavController

class IntroStateCollector(
    private val viewModel: IntroGameViewModel,
    private val navController: NavController,
) {
    suspend fun collect() {
        viewModel.eventFlow.collect(
            NavigationEffectHandler(featureId = 7, navigator = navController),
        )
    }
}
