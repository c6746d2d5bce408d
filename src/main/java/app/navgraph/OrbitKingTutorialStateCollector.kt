/*
 * Forwards each tutorial view model event to a NavigationEffectHandler built with 2 and the
 * NavController, suspending while collecting.
 */
package app.navgraph

import com.norririx.selbevex.orbitking.tutorial.OrbitKingTutorialViewModel
import androidx.navigation.NavController

internal suspend fun OrbitKingTutorialStateCollector(
    viewModel: OrbitKingTutorialViewModel,
    navController: NavController,
) {
    viewModel.eventFlow.collect(
        NavigationEffectHandler(2, navController)
    )
}
