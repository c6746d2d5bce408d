package app.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.home.addHomeNavGraph
import app.navigation.settingsGraph
import app.selbevex.screens.navigateToDestination
import com.norririx.selbevex.test.iq.iqTestGraph
import com.norririx.selbevex.onboarding.navigation.OnboardingOptions
import com.norririx.selbevex.onboarding.navigation.addOnboardingNavGraph

/**
 * The app's navigation host, starting at the route the start flow chose (home, onboarding or
 * welcome).
 */
@Composable
fun MainNavHost(navController: NavHostController, startDestination: Any, onboardingOptions: OnboardingOptions) {
    NavHost(navController = navController, startDestination = startDestination) {
        mainGraph(navController, onboardingOptions)
    }
}

/**
 * The destinations of the main graph. A feature joins by adding the builder of its own
 * destinations here, one line each.
 */
fun NavGraphBuilder.mainGraph(navController: NavHostController, onboardingOptions: OnboardingOptions) {
    addOnboardingNavGraph(navController, onboardingOptions) { navigateToDestination(navController, it) }
    settingsGraph(navController) { navigateToDestination(navController, it) }
    addHomeNavGraph(navController)
    iqTestGraph(navController) { navigateToDestination(navController, it) }
}
