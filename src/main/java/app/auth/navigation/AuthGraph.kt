package app.auth.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.accountsettings.ui.AccountSettingsScreen
import app.auth.ui.ChangePasswordScreen
import app.auth.ui.ResetPasswordScreen
import app.auth.ui.SignupScreen
import app.main.TransitionHandler
import app.settings2.AccountSettings
import app.settings2.AccountSettingsCollector
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import app.ui.screens.MainScreen
import app.ui.screens2.CalculatorScreens
import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel
import com.norririx.selbevex.auth.login.LoginViewModel
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel
import com.norririx.selbevex.auth.signup.SignupViewModel
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import welcomeevents.WelcomeEventHandler

/**
 * The six auth destinations (welcome, sign up, log in, reset password, change password,
 * re-authenticate), and account settings: each gets its view model, draws its screen and runs its
 * screen's navigation collector (AuthDestinationContent.java is the decompiled form of the six).
 */
fun NavGraphBuilder.authGraph(navController: NavController, onNavigate: TransitionHandler) {
    composable<WelcomeRoute> {
        val viewModel = hiltViewModel<WelcomeAuthViewModel>()
        val state by viewModel.uiStateFlow.collectAsState()
        val uriHandler = LocalUriHandler.current
        MainScreen(state, WelcomeEventHandler(viewModel::onEvent))
        LaunchedEffect("navigation") { WelcomeEventsCollector(viewModel, uriHandler, navController, onNavigate).run() }
    }
    composable<SignupRoute> {
        val viewModel = hiltViewModel<SignupViewModel>()
        val state by viewModel.uiStateFlow.collectAsState()
        SignupScreen(state) { viewModel.onEvent(it as signup.SignupEvent) }
        LaunchedEffect("navigation") { SignupEventsCollector(viewModel, navController, onNavigate).run() }
    }
    composable<LoginRoute> {
        val viewModel = hiltViewModel<LoginViewModel>()
        val state by viewModel.uiStateFlow.collectAsState()
        CalculatorScreens.UiStateScreen(state) { viewModel.onEvent(it as loginui.LoginEvent) }
        LaunchedEffect("navigation") { LoginEventsCollector(viewModel, navController, onNavigate).run() }
    }
    composable<ResetPasswordRoute> {
        val viewModel = hiltViewModel<ResetPasswordViewModel>()
        val state by viewModel.uiStateFlow.collectAsState()
        ResetPasswordScreen(state) { viewModel.onEvent(it as resetui.ResetPasswordEvent) }
        LaunchedEffect("navigation") { ResetPasswordEventsCollector(viewModel, navController, onNavigate).run() }
    }
    composable<ChangePasswordRoute> {
        val viewModel = hiltViewModel<ChangePasswordViewModel>()
        val state by viewModel.uiState.collectAsState()
        ChangePasswordScreen(state) { viewModel.onEvent(it as changepasswordui.ChangePasswordEvent) }
        LaunchedEffect("navigation") { ChangePasswordEventsCollector(viewModel, navController, onNavigate).run() }
    }
    composable<ReauthenticateRoute> {
        val viewModel = hiltViewModel<ReauthenticateViewModel>()
        val state by viewModel.uiStateFlow.collectAsState()
        CalculatorScreens.drawGameScreen(state) { viewModel.onEvent(it as reauthui.ReauthenticateEvent) }
        LaunchedEffect("navigation") { ReauthenticateEventsCollector(viewModel, navController, onNavigate).run() }
    }
    composable<AccountSettings> {
        val viewModel = hiltViewModel<AccountSettingsViewModel>()
        val state by viewModel.uiState.collectAsState()
        LaunchedEffect("navigation") { AccountSettingsCollector(viewModel, navController, onNavigate).collectEvents() }
        AccountSettingsScreen(state, viewModel::onEvent)
    }
}
