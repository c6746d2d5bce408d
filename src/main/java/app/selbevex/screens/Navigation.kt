/*
 * Turns a Destination that a feature hands back into a NavController call, and hosts the
 * onboarding graph in its own NavHost. Most destinations simply push a route. Onboarding, Lobby,
 * AccountSettings and WelcomeAuth first change or check the back stack.
 */
package app.selbevex.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.auth.navigation.ChangePasswordRoute
import app.auth.navigation.ReauthenticateRoute
import app.auth.navigation.SignupRoute
import app.auth.navigation.WelcomeRoute
import app.lobby.HomeRoute
import app.home.TodayProgressRoute
import app.main.Destination
import app.settings2.AccountSettings
import com.norririx.selbevex.onboarding.navigation.Onboarding
import com.norririx.selbevex.onboarding.navigation.OnboardingOptions
import com.norririx.selbevex.onboarding.navigation.addOnboardingNavGraph
import com.norririx.selbevex.onboarding.navigation.Paywall

// The navigation parts of GameScreensKt.kt: the handler of the destinations features hand back,
// and the onboarding host.

fun navigateToDestination(navController: NavController, destination: Destination) {
    when (destination) {
        Destination.Feedback -> navController.navigate("feedback")
        Destination.RateApp -> navController.navigate("rate_us")
        Destination.WeeklyReport -> navController.navigate("weekly_report")
        Destination.Onboarding -> navController.navigate(Onboarding) {
            // Popping up to the graph's own id, inclusive, clears the whole back stack, so
            // onboarding becomes the only entry and Back cannot return to earlier screens.
            popUpTo(navController.graph.id) { inclusive = true }
        }
        Destination.Paywall -> navController.navigate(Paywall())
        Destination.Lobby -> {
            // Pops HomeRoute and everything above it if it is on the stack (nothing is popped
            // otherwise), so the push below leaves exactly one fresh home on top.
            navController.popBackStack(HomeRoute, true)
            navController.navigate(HomeRoute)
        }
        Destination.AccountSettings -> {
            // The non-inclusive pop returns to an AccountSettings entry already on the stack. It
            // returns false when none exists, and only then is a new one pushed.
            if (!navController.popBackStack(AccountSettings, false)) {
                navController.navigate(AccountSettings)
            }
        }
        // With launchSingleTop, a WelcomeRoute already on top is reused rather than stacked twice.
        Destination.WelcomeAuth -> navController.navigate(WelcomeRoute) { launchSingleTop = true }
        Destination.ChangePassword -> navController.navigate(ChangePasswordRoute)
        Destination.Reauthenticate -> navController.navigate(ReauthenticateRoute)
        Destination.Signup -> navController.navigate(SignupRoute)
        // After a game of today's training: today's progress.
        Destination.TodayFlow -> navController.navigate(TodayProgressRoute)
    }
}

@Composable
fun drawOnboardingHost(navController: NavHostController, startDestination: Any, onboardingOptions: OnboardingOptions) {
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // The trailing lambda is left empty, so the graph gets no extra behaviour from this host.
        addOnboardingNavGraph(
            navController = navController,
            options = onboardingOptions
        ) {}
    }
}
