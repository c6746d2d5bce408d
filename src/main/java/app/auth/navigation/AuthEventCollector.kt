package app.auth.navigation

import app.main.Destination
import app.main.TransitionHandler
import androidx.navigation.NavController
import com.norririx.selbevex.data.model.PaywallPlacement
import com.norririx.selbevex.onboarding.navigation.Paywall
import kotlinx.coroutines.flow.FlowCollector
import login.ui.LoginEvent

/**
 * Handles events for LoginEventsCollector. The when covers every LoginEvent, so a new event needs
 * a branch here.
 */
class AuthEventCollector(
    val navigator: NavController,
    val onNavigate: TransitionHandler,
): FlowCollector<LoginEvent> {
    override suspend fun emit(event: LoginEvent) {
        when (event) {
            LoginEvent.Signup -> {
                // Go back to the sign-up screen if it is on the back stack, otherwise open it
                if (!navigator.popBackStack(SignupRoute, false)) {
                    navigator.navigate(SignupRoute)
                }
            }
            // Lobby and AccountSettings go through onNavigate, the rest through navigator. The
            // login sends Onboarding for an account without premium (its paywall event): it opens
            // the onboarding's paywall, whose close goes on to home, in place of the auth screens.
            LoginEvent.Onboarding -> navigator.navigate(
                Paywall(
                    placement = PaywallPlacement.ONBOARDING.placement,
                    type = Paywall.Type.THREE_PRICES.type,
                    content = ""
                )
            ) { popUpTo(navigator.graph.id) { inclusive = true } }
            LoginEvent.Lobby -> onNavigate(Destination.Lobby)
            LoginEvent.ResetPassword -> navigator.navigate(ResetPasswordRoute)
            LoginEvent.Back -> navigator.popBackStack()
            LoginEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
        }
    }
}
