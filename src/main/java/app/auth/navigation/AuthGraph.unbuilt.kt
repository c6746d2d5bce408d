package app.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.main.TransitionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The six auth destinations (welcome, sign up, log in, reset password, change password,
 * re-authenticate), each drawn by AuthDestinationContent with its screen id.
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.authGraph(navController: NavController, onNavigate: TransitionHandler) {
    fun content(screenId: Int) =
        AuthDestinationContent(navController, onNavigate, screenId) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    composable<WelcomeRoute>(content = content(0))
    composable<SignupRoute>(content = content(1))
    composable<LoginRoute>(content = content(2))
    composable<ResetPasswordRoute>(content = content(3))
    composable<ChangePasswordRoute>(content = content(4))
    composable<ReauthenticateRoute>(content = content(5))
}

// The LaunchedEffect blocks of the destinations: each runs its screen's navigation collector.
fun collectEvents(collector: WelcomeEventsCollector): suspend CoroutineScope.() -> Unit = { collector.run() }
fun collectEvents(collector: SignupEventsCollector): suspend CoroutineScope.() -> Unit = { collector.run() }
fun collectEvents(collector: LoginEventsCollector): suspend CoroutineScope.() -> Unit = { collector.run() }
fun collectEvents(collector: ResetPasswordEventsCollector): suspend CoroutineScope.() -> Unit = { collector.run() }
fun collectEvents(collector: ChangePasswordEventsCollector): suspend CoroutineScope.() -> Unit = { collector.run() }
fun collectEvents(collector: ReauthenticateEventsCollector): suspend CoroutineScope.() -> Unit = { collector.run() }
