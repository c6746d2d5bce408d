package app.auth.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.auth.ui.ChangePasswordScreen
import app.auth.ui.ResetPasswordScreen
import app.auth.ui.SignupScreen
import app.main.TransitionHandler
import app.settings2.AccountSettings
import app.ui.screens.MainScreen
import app.ui.screens2.CalculatorScreens
import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel
import com.norririx.selbevex.auth.login.LoginViewModel
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel
import com.norririx.selbevex.auth.signup.SignupViewModel
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import kotlinx.coroutines.CoroutineScope
import navigation.NavGraphComposable

/**
 * The six auth destinations (welcome, sign up, log in, reset password, change password,
 * re-authenticate), and account settings: each gets its view model, draws its screen and runs its
 * screen's navigation collector; the six auth destinations are drawn by the first commit's
 * AuthDestinationContent.
 */
fun NavGraphBuilder.authGraph(navController: NavController, onNavigate: TransitionHandler) {
    composable<WelcomeRoute> { AuthDestinationContent(navController, onNavigate, 0).invoke(this, it, currentComposer, 0) }
    composable<SignupRoute> { AuthDestinationContent(navController, onNavigate, 1).invoke(this, it, currentComposer, 0) }
    composable<LoginRoute> { AuthDestinationContent(navController, onNavigate, 2).invoke(this, it, currentComposer, 0) }
    composable<ResetPasswordRoute> { AuthDestinationContent(navController, onNavigate, 3).invoke(this, it, currentComposer, 0) }
    composable<ChangePasswordRoute> { AuthDestinationContent(navController, onNavigate, 4).invoke(this, it, currentComposer, 0) }
    composable<ReauthenticateRoute> { AuthDestinationContent(navController, onNavigate, 5).invoke(this, it, currentComposer, 0) }
    composable<AccountSettings> { NavGraphComposable(23, navController, onNavigate)(this, it, currentComposer, 0) }
}

/**
 * The navigation effect of an auth destination (AuthDestinationContent): runs the screen's events
 * collector until the destination leaves.
 */
fun collectEvents(collector: Any): suspend CoroutineScope.() -> Unit = {
    when (collector) {
        is WelcomeEventsCollector -> collector.run()
        is SignupEventsCollector -> collector.run()
        is LoginEventsCollector -> collector.run()
        is ResetPasswordEventsCollector -> collector.run()
        is ChangePasswordEventsCollector -> collector.run()
        is ReauthenticateEventsCollector -> collector.run()
    }
}
