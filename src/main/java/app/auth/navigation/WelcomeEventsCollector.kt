/*
 * Dispatches the welcome screen's events. Legal links open through eventLauncher, and login,
 * signup and reset are pushed on the NavController. Destinations outside this graph go to the
 * TransitionHandler. The onboarding variants choose between the survey, opened inside this
 * NavController, and the TransitionHandler's onboarding. run collects eventFlow into this
 * collector until the flow completes or the coroutine is cancelled.
 */
package app.auth.navigation

import androidx.compose.ui.platform.UriHandler
import app.main.Destination
import app.main.TransitionHandler
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import com.norririx.selbevex.onboarding.navigation.PersonalizedSurvey
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import welcome.ui.ConfigOnboarding
import welcome.ui.DefaultOnboarding
import welcome.ui.PersonalizedOnboarding
import welcome.ui.WelcomeAuthEvent

/**
 * eventLauncher opens the privacy and terms links.
 */
class WelcomeEventsCollector(
    val viewModel: WelcomeAuthViewModel,
    val eventLauncher: UriHandler,
    val navigator: NavController,
    val onNavigate: TransitionHandler,
): FlowCollector<WelcomeAuthEvent> {
    override suspend fun emit(event: WelcomeAuthEvent) {
        when (event) {
            WelcomeAuthEvent.PrivacyPolicyEvent -> eventLauncher.openUri("https://product.example/privacy_policy")
            WelcomeAuthEvent.TermsEvent -> eventLauncher.openUri("https://product.example/terms")
            // These push a new entry on each event, with no check here for the same screen already
            // on the stack.
            WelcomeAuthEvent.Login -> navigator.navigate(LoginRoute)
            WelcomeAuthEvent.Signup -> navigator.navigate(SignupRoute)
            WelcomeAuthEvent.ResetPassword -> navigator.navigate(ResetPasswordRoute)
            WelcomeAuthEvent.Onboarding -> onNavigate(Destination.Onboarding)
            WelcomeAuthEvent.Paywall -> onNavigate(Destination.Paywall)
            WelcomeAuthEvent.Lobby -> onNavigate(Destination.Lobby)
            // A guest starts the onboarding that remote config and the plan chose (stored as the
            // session's onboarding type): the personalized survey, or the short quiz.
            PersonalizedOnboarding -> navigator.navigate(PersonalizedSurvey) {
                // Popping up to the graph's own id, inclusive, removes every entry before the
                // survey opens, so back from the survey cannot return to the welcome screen.
                popUpTo(navigator.graph.id) { inclusive = true }
            }
            ConfigOnboarding, DefaultOnboarding -> onNavigate(Destination.Onboarding)
        }
    }

    suspend fun run() {
        viewModel.eventFlow.collect(this)
    }
}
