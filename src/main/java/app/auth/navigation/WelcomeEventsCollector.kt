package app.auth.navigation

import D0.h1_2
import D0.m0_2
import app.main.Destination
import app.main.TransitionHandler
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import i2.r_2
import kotlinx.coroutines.flow.FlowCollector
import welcome.ui.WelcomeAuthEvent

/**
 * eventLauncher must be an m0_2 at runtime, or the privacy and terms events throw
 * ClassCastException.
 */
class WelcomeEventsCollector(
    val viewModel: WelcomeAuthViewModel,
    val eventLauncher: h1_2,
    val navigator: r_2,
    val onNavigate: TransitionHandler,
): FlowCollector<WelcomeAuthEvent> {
    override suspend fun emit(event: WelcomeAuthEvent) {
        when (event) {
            WelcomeAuthEvent.PrivacyPolicyEvent -> (eventLauncher as m0_2).a("https://product.example/privacy_policy")
            WelcomeAuthEvent.TermsEvent -> (eventLauncher as m0_2).a("https://product.example/terms")
            WelcomeAuthEvent.Login -> r_2.r(navigator, LoginRoute, null, 6)
            WelcomeAuthEvent.Signup -> r_2.r(navigator, SignupRoute, null, 6)
            WelcomeAuthEvent.ResetPassword -> r_2.r(navigator, ResetPasswordRoute, null, 6)
            // Onboarding, Paywall and Lobby go through onNavigate with a Destination instead of
            // navigator.
            WelcomeAuthEvent.Onboarding -> onNavigate(Destination.Onboarding)
            WelcomeAuthEvent.Paywall -> onNavigate(Destination.Paywall)
            WelcomeAuthEvent.Lobby -> onNavigate(Destination.Lobby)
        }
    }

    /**
     * Suspends until eventFlow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        viewModel.eventFlow.collect(this)
    }
}
