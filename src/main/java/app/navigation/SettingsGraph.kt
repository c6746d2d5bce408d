/*
 * Registers the settings-side destinations directly on the given builder, without a nested graph.
 * Most destinations get a Hilt view model and collect its eventFlow in a LaunchedEffect keyed
 * "navigation". That collection starts on entering composition and ends on leaving it. Screens
 * reach the view model through remembered EventHandler objects, a bound onEvent, or direct calls.
 * The settings, web-subscription, feedback and rate-us pages are delegated to NavGraphComposable
 * or NavRouteContent, selected by an integer.
 */
package app.navigation

import app.navgraph.NavigationEffectHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.selbevex.dispatch.EventHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.auth.navigation.NavigationEventCollector
import app.main.TransitionHandler
import com.norririx.selbevex.settings.debug.DebugEvent
import com.norririx.selbevex.settings.debug.DebugScreen
import com.norririx.selbevex.settings.debug.DebugViewModel
import com.norririx.selbevex.settings.subscription.ManageSubscriptionScreen
import com.norririx.selbevex.settings.subscription.ManageSubscriptionViewModel
import app.ui.screens2.instructionsScreen
import com.norririx.selbevex.settings.subscription.cancel.CancelSubscriptionViewModel
import app.ui.screens.SupportScreen
import com.norririx.selbevex.settings.subscription.refund.RefundSubscriptionViewModel
import com.norririx.selbevex.settings.support.ContactSupportScreen
import com.norririx.selbevex.settings.support.SupportViewModel
import kotlinx.coroutines.launch
import androidx.compose.runtime.currentComposer
import navigation.NavGraphComposable

/**
 * The destinations of settings, contact support, the debug menu, subscription management, written
 * feedback ("feedback") and the rate-us popup ("rate_us"). Each collects its view model's requests
 * with a constant key while it is shown.
 */
fun NavGraphBuilder.settingsGraph(navController: NavHostController, onNavigate: TransitionHandler) {
    // The composable returned by NavGraphComposable is invoked at once with this destination's
    // animation scope, its back-stack entry, the current composer and 0.
    composable<SettingsRoute> { NavGraphComposable(18, navController, onNavigate)(this, it, currentComposer, 0) }
    composable<ContactSupportRoute> {
        val model = hiltViewModel<SupportViewModel>()
        // LocalContext.current can only be read during composition, so the context is captured
        // here for the collector's coroutine.
        val context = LocalContext.current
        LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectCollector(context, navController)) }
        ContactSupportScreen(model::onEvent)
    }
    composable<DebugRoute> {
        val model = hiltViewModel<DebugViewModel>()
        // The state is kept as a State object instead of a delegate and read as state.value in the
        // call below, so emissions still recompose.
        val state = model.uiStateFlow.collectAsState()
        LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(22, navController)) }
        // Back goes through trySend, which never suspends; if the channel cannot take the event,
        // it is not delivered. Plan selection and the override run in viewModelScope, so leaving
        // this screen does not cancel them.
        DebugScreen(
            state.value,
            { model.eventChannel.trySend(DebugEvent.Back) },
            { model.viewModelScope.launch { model.selectPlan(it) } },
            { model.viewModelScope.launch { model.setSubscribedOverride(it) } },
        )
    }
    composable<ManageSubscriptionRoute> {
        val model = hiltViewModel<ManageSubscriptionViewModel>()
        LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(23, navController)) }
        // remember(model) keeps one EventHandler per view model across recompositions.
        ManageSubscriptionScreen(remember(model) { EventHandler(1, model, 13) })
    }
    composable<CancelSubscriptionRoute> {
        val model = hiltViewModel<CancelSubscriptionViewModel>()
        val context = LocalContext.current
        // The URI handler is read in composition for the same reason as the context, and both go
        // to the collector.
        val uriHandler = LocalUriHandler.current
        LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEventCollector(navController, context, uriHandler)) }
        // instructionsScreen is called with the current composer and 0 passed explicitly.
        instructionsScreen(remember(model) { EventHandler(1, model, 14) }, currentComposer, 0)
    }
    composable<RefundSubscriptionRoute> {
        val model = hiltViewModel<RefundSubscriptionViewModel>()
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEventCollector(navController, context, uriHandler)) }
        // SupportScreen takes the view model itself instead of an event callback.
        SupportScreen(model)
    }
    // NavRouteContent's result is invoked with this destination's scope and entry, as on the last
    // two lines.
    composable<DesktopSubscriptionRoute> { NavRouteContent(0, navController)(this, it) }
    // These two destinations use plain string routes rather than typed ones, so only the exact
    // strings "feedback" and "rate_us" open them.
    composable("feedback") { NavRouteContent(15, navController)(this, it) }
    composable("rate_us") { NavRouteContent(16, navController)(this, it) }
}
