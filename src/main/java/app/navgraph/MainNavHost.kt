/*
 * Builds the app's single NavHost and fills it from mainGraph, which calls each feature's graph
 * builder on the same NavGraphBuilder. Builders that can hand back a Destination get a lambda that
 * passes it, together with navController, to navigateToDestination. The other builders take only
 * the controller. startDestination is typed Any, so either a route string or a serializable route
 * object such as HomeRoute can be passed.
 */
package app.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.numorder.numOrderGraph
import app.motion.unlockCodeGraph
import app.auth.navigation.authGraph
import app.home.addHomeNavGraph
import app.levels.hiddenPandaGraph
import app.levels2.seamlessLineGraph
import app.game.dots.dotWeaveGraph
import priromex.twinFoodGraph
import app.game.screens.twinHuntGraph
import app.dorlezo.ui.lostOrderGraph
import app.sortit.justSortItGraph
import app.games2.matchFlagGraph
import app.navigation.settingsGraph
import app.selbevex.screens.navigateToDestination
import com.norririx.selbevex.test.iq.iqTestGraph
import adhd.screens.adhdTestGraph
import com.norririx.selbevex.archetype.navigation.archetypeTestGraph
import com.norririx.selbevex.onboarding.navigation.OnboardingOptions
import com.norririx.selbevex.onboarding.navigation.addOnboardingNavGraph

/**
 * The app's navigation host, starting at the route the start flow chose (home, onboarding or
 * welcome).
 */
@Composable
fun MainNavHost(navController: NavHostController, startDestination: Any, onboardingOptions: OnboardingOptions) {
    NavHost(navController = navController, startDestination = startDestination) {
        // startDestination must name a destination registered inside mainGraph, or NavHost fails
        // while building the graph.
        mainGraph(navController, onboardingOptions)
    }
}

/**
 * The destinations of the main graph. A feature joins by adding the builder of its own
 * destinations here, one line each.
 */
fun NavGraphBuilder.mainGraph(navController: NavHostController, onboardingOptions: OnboardingOptions) {
    // Each lambda in this list forwards the Destination unchanged, together with the same
    // navController.
    addOnboardingNavGraph(navController, onboardingOptions) { navigateToDestination(navController, it) }
    settingsGraph(navController) { navigateToDestination(navController, it) }
    addHomeNavGraph(navController) { navigateToDestination(navController, it) }
    authGraph(navController) { navigateToDestination(navController, it) }
    iqTestGraph(navController) { navigateToDestination(navController, it) }
    adhdTestGraph(navController) { navigateToDestination(navController, it) }
    archetypeTestGraph(navController) { navigateToDestination(navController, it) }
    // The builders called without a trailing lambda get no way to hand back a Destination. Their
    // pages move only through navController.
    hiddenPandaGraph(navController)
    seamlessLineGraph(navController) { navigateToDestination(navController, it) }
    dotWeaveGraph(navController) { navigateToDestination(navController, it) }
    twinFoodGraph(navController)
    twinHuntGraph(navController)
    lostOrderGraph(navController)
    orbitKingGraph(navController)
    numOrderGraph(navController)
    unlockCodeGraph(navController)
    justSortItGraph(navController) { navigateToDestination(navController, it) }
    matchFlagGraph(navController)
}
