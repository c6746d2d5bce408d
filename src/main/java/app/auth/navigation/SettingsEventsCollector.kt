/*
 * Routes each settings event to one of three channels. The privacy and terms pages open as
 * external links through the UriHandler. Support, debug and subscription screens are pushed on
 * this NavController by their singleton routes. Feedback, weekly report and account settings are
 * handed to the TransitionHandler. Unlike most collectors here, it holds no view model and has no
 * run method, so its creator must collect the settings event flow into it.
 */
package app.auth.navigation

import androidx.compose.ui.platform.UriHandler
import app.main.Destination
import app.main.TransitionHandler
import app.navigation.ContactSupportRoute
import app.navigation.DebugRoute
import app.navigation.ManageSubscriptionRoute
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import settings.ui.SettingsEvent

/**
 * Handles the navigation requests of the settings screen.
 */
class SettingsEventsCollector(
    val navigator: NavController,
    val uriHandler: UriHandler,
    val onNavigate: TransitionHandler,
): FlowCollector<SettingsEvent> {
    override suspend fun emit(event: SettingsEvent) {
        when (event) {
            SettingsEvent.Back -> navigator.popBackStack()
            SettingsEvent.PrivacyPolicy -> uriHandler.openUri("https://product.example/privacy_policy")
            SettingsEvent.Terms -> uriHandler.openUri("https://product.example/terms")
            SettingsEvent.ContactSupport -> navigator.navigate(ContactSupportRoute.INSTANCE)
            SettingsEvent.Debug -> navigator.navigate(DebugRoute.INSTANCE)
            SettingsEvent.Feedback -> onNavigate(Destination.Feedback)
            SettingsEvent.WeeklyReport -> onNavigate(Destination.WeeklyReport)
            SettingsEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
            SettingsEvent.ManageSubscription -> navigator.navigate(ManageSubscriptionRoute.INSTANCE)
        }
    }
}
