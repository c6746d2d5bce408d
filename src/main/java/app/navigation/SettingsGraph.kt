package app.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.adhd.result.showRateUs
import app.auth.navigation.NavigationEventCollector
import app.feedback.navigation.collectFeedbackNavigation
import app.feedback.navigation.collectRateUsNavigation
import app.feedback.ui.FeedbackScreen
import app.main.TransitionHandler
import app.subscription.ui.DesktopSubscriptionScreen
import com.norririx.selbevex.feedback.FeedbackViewModel
import com.norririx.selbevex.feedback.rate.RateUsViewModel
import com.norririx.selbevex.settings.SettingsViewModel
import com.norririx.selbevex.settings.debug.DebugEvent
import com.norririx.selbevex.settings.debug.DebugScreen
import com.norririx.selbevex.settings.debug.DebugViewModel
import com.norririx.selbevex.settings.subscription.ManageSubscriptionScreen
import com.norririx.selbevex.settings.subscription.ManageSubscriptionViewModel
import com.norririx.selbevex.settings.subscription.cancel.CancelSubscriptionScreen
import com.norririx.selbevex.settings.subscription.cancel.CancelSubscriptionViewModel
import com.norririx.selbevex.settings.subscription.desktop.DesktopSubscriptionViewModel
import com.norririx.selbevex.settings.subscription.refund.RefundSubscriptionScreen
import com.norririx.selbevex.settings.subscription.refund.RefundSubscriptionViewModel
import com.norririx.selbevex.settings.support.ContactSupportScreen
import com.norririx.selbevex.settings.support.SupportViewModel
import composables.GameComposables
import kotlinx.coroutines.launch
import settingseffects.SettingsNavigationEffect
import subscription.CancelClicked
import subscription.DesktopClicked
import subscription.RefundClicked
import subscription.SubscriptionBack

/**
 * The destinations of settings, contact support, the debug menu, subscription management, written
 * feedback ("feedback") and the rate-us popup ("rate_us"). Each collects its view model's requests
 * with a constant key while it is shown.
 */
fun NavGraphBuilder.settingsGraph(navController: NavHostController, onNavigate: TransitionHandler) {
    composable<SettingsRoute> {
        val model = hiltViewModel<SettingsViewModel>()
        val state = model.uiState.collectAsState()
        LaunchedEffect("navigation", SettingsNavigationEffect(model, navController, LocalUriHandler.current, onNavigate))
        GameComposables.SettingsScreen(state.value, model::onEvent)
    }
    composable<ContactSupportRoute> {
        val model = hiltViewModel<SupportViewModel>()
        val context = LocalContext.current
        LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectCollector(context, navController)) }
        ContactSupportScreen(model::onEvent)
    }
    composable<DebugRoute> {
        val model = hiltViewModel<DebugViewModel>()
        val state = model.uiStateFlow.collectAsState()
        LaunchedEffect("navigation") { model.eventFlow.collect { navController.popBackStack() } }
        DebugScreen(
            state.value,
            { model.eventChannel.trySend(DebugEvent.Back) },
            { model.viewModelScope.launch { model.selectPlan(it) } },
            { model.viewModelScope.launch { model.setSubscribedOverride(it) } },
        )
    }
    composable<ManageSubscriptionRoute> {
        val model = hiltViewModel<ManageSubscriptionViewModel>()
        // As NavigationEffectHandler 23 does: each choice pushes its screen, only back pops.
        LaunchedEffect("navigation") {
            model.eventFlow.collect {
                when (it) {
                    SubscriptionBack -> navController.popBackStack()
                    CancelClicked -> navController.navigate(CancelSubscriptionRoute.INSTANCE)
                    RefundClicked -> navController.navigate(RefundSubscriptionRoute.INSTANCE)
                    DesktopClicked -> navController.navigate(DesktopSubscriptionRoute.INSTANCE)
                }
            }
        }
        ManageSubscriptionScreen(model::onEvent)
    }
    composable<CancelSubscriptionRoute> {
        val model = hiltViewModel<CancelSubscriptionViewModel>()
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEventCollector(navController, context, uriHandler)) }
        CancelSubscriptionScreen(model::onEvent)
    }
    composable<RefundSubscriptionRoute> {
        val model = hiltViewModel<RefundSubscriptionViewModel>()
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEventCollector(navController, context, uriHandler)) }
        RefundSubscriptionScreen(model::onEvent)
    }
    composable<DesktopSubscriptionRoute> {
        val model = hiltViewModel<DesktopSubscriptionViewModel>()
        val context = LocalContext.current
        LaunchedEffect("navigation") { collectDesktopSubscriptionNavigation(model, navController, context) }
        DesktopSubscriptionScreen(model::onEvent)
    }
    composable("feedback") {
        val model = hiltViewModel<FeedbackViewModel>()
        LaunchedEffect("navigation") { collectFeedbackNavigation(model, navController) }
        FeedbackScreen(model::setEvent)
    }
    composable("rate_us") {
        val model = hiltViewModel<RateUsViewModel>()
        val state = model.uiState.collectAsState()
        LaunchedEffect("navigation") { collectRateUsNavigation(model, navController) }
        showRateUs(state.value, model::setEvent)
    }
}
