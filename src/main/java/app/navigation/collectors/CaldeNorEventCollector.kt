package app.navigation.collectors

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import nav.NavController2

class CaldeNorEventCollector(
    private val viewModel: CaldeNorViewModel,
    private val navController: NavController2,
) {
    suspend fun collect() {
        // Same handler type as the other collectors, with extraPayload 8 instead of 7 or 9.
        viewModel.events.collect(
            NavigationEffectHandler(navController = navController, extraPayload = 8),
        )
    }
}
