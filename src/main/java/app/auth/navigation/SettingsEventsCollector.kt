package app.auth.navigation

import D0.h1_2
import D0.m0_2
import app.main.Destination
import app.main.TransitionHandler
import app.navigation.ContactSupportRoute
import app.navigation.DebugRoute
import app.navigation.ManageSubscriptionRoute
import i2.r_2
import kotlinx.coroutines.flow.FlowCollector
import settings.ui.SettingsEvent

/**
 * uriHandler must be an m0_2 at runtime, or PrivacyPolicy and Terms throw ClassCastException.
 */
class SettingsEventsCollector(
    val navigator: r_2,
    val uriHandler: h1_2,
    val onNavigate: TransitionHandler,
): FlowCollector<SettingsEvent> {
    override suspend fun emit(event: SettingsEvent) {
        when (event) {
            SettingsEvent.Back -> navigator.t()
            SettingsEvent.PrivacyPolicy -> (uriHandler as m0_2).a("https://product.example/privacy_policy")
            SettingsEvent.Terms -> (uriHandler as m0_2).a("https://product.example/terms")
            // ContactSupport, Debug and ManageSubscription open routes on navigator. Feedback,
            // WeeklyReport and AccountSettings go through onNavigate.
            SettingsEvent.ContactSupport -> r_2.r(navigator, ContactSupportRoute, null, 6)
            SettingsEvent.Debug -> r_2.r(navigator, DebugRoute, null, 6)
            SettingsEvent.Feedback -> onNavigate(Destination.Feedback)
            SettingsEvent.WeeklyReport -> onNavigate(Destination.WeeklyReport)
            SettingsEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
            SettingsEvent.ManageSubscription -> r_2.r(navigator, ManageSubscriptionRoute, null, 6)
        }
    }
}
