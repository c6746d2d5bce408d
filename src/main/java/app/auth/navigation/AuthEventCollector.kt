package app.auth.navigation

import app.main.Destination
import app.main.TransitionHandler
import i2.r_2
import kotlinx.coroutines.flow.FlowCollector
import login.ui.LoginEvent

/**
 * Handles events for LoginEventsCollector. The when covers every LoginEvent, so a new event needs
 * a branch here.
 */
class AuthEventCollector(
    val navigator: r_2,
    val onNavigate: TransitionHandler,
): FlowCollector<LoginEvent> {
    override suspend fun emit(event: LoginEvent) {
        when (event) {
            LoginEvent.Signup -> {
                // Go back to the sign-up screen if it is on the back stack, otherwise open it
                if (!r_2.v(navigator, SignupRoute, false)) {
                    r_2.r(navigator, SignupRoute, null, 6)
                }
            }
            // Onboarding, Lobby and AccountSettings go through onNavigate, the rest through
            // navigator.
            LoginEvent.Onboarding -> onNavigate(Destination.Onboarding)
            LoginEvent.Lobby -> onNavigate(Destination.Lobby)
            LoginEvent.ResetPassword -> r_2.r(navigator, ResetPasswordRoute, null, 6)
            LoginEvent.Back -> navigator.t()
            LoginEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
        }
    }
}
