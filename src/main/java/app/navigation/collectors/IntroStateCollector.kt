package app.navigation.collectors

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel
import nav.NavController2

class IntroStateCollector(
    private val viewModel: IntroGameViewModel,
    private val navController: NavController2,
) {
    suspend fun collect() {
        // Suspends while eventFlow is active; every event goes through NavigationEffectHandler
        // with payload 7.
        viewModel.eventFlow.collect(
            NavigationEffectHandler(navController = navController, extraPayload = 7),
        )
    }
}
