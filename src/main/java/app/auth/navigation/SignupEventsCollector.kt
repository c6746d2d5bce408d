package app.auth.navigation

import app.main.Destination
import app.main.TransitionHandler
import com.norririx.selbevex.auth.signup.SignupViewModel
import i2.r_2
import kotlinx.coroutines.flow.FlowCollector
import signup.ui.SignupEvent

class SignupEventsCollector(
    val viewModel: SignupViewModel,
    val navigator: r_2,
    val onNavigate: TransitionHandler,
): FlowCollector<SignupEvent> {
    override suspend fun emit(event: SignupEvent) {
        when (event) {
            SignupEvent.Login -> {
                // Go back to the login screen if it is on the back stack, otherwise open it
                if (!r_2.v(navigator, LoginRoute, false)) {
                    r_2.r(navigator, LoginRoute, null, 6)
                }
            }
            // AccountSettings and Onboarding go through onNavigate instead of navigator.
            SignupEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
            SignupEvent.Onboarding -> onNavigate(Destination.Onboarding)
            SignupEvent.Back -> navigator.t()
        }
    }

    /**
     * Suspends until eventFlow completes or the coroutine is cancelled. emit runs once per event,
     * in emission order.
     */
    suspend fun run() {
        viewModel.eventFlow.collect(this)
    }
}
