/*
 * Suspends while collecting the CaldeNor view model's events, handing each one to a
 * NavigationEffectHandler built with feature id 8 and the NavController.
 */
package app.navigation.collectors

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import androidx.navigation.NavController

class CaldeNorEventCollector(
    private val viewModel: CaldeNorViewModel,
    private val navController: NavController,
) {
    suspend fun collect() {
        viewModel.events.collect(
            NavigationEffectHandler(featureId = 8, navigator = navController),
        )
    }
}
