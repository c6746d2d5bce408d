/*
 * Forwards every event from the OrbitKing view model to a NavigationEffectHandler built with 1,
 * suspending while collecting.
 */
package app.navgraph

import com.norririx.selbevex.orbitking.OrbitKingViewModel
import androidx.navigation.NavController

internal suspend fun OrbitKingStateCollector(
    viewModel: OrbitKingViewModel,
    navController: NavController,
) {
    viewModel.events.collect(
        NavigationEffectHandler(1, navController)
    )
}
