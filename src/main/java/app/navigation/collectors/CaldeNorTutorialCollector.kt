/*
 * Same pattern for the tutorial view model's events, with feature id 9, so effects navigate
 * through the given NavController while the coroutine runs.
 */
package app.navigation.collectors

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.caldenor.tutorial.CaldeNorTutorialViewModel
import androidx.navigation.NavController

class CaldeNorTutorialCollector(
    private val viewModel: CaldeNorTutorialViewModel,
    private val navController: NavController,
) {
    suspend fun collect() {
        viewModel.events.collect(
            NavigationEffectHandler(featureId = 9, navigator = navController),
        )
    }
}
