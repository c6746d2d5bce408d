/*
 * Maps the signup view model's events to navigation. Login pops back to a login entry on the
 * stack, or pushes one if none is found. Account settings and onboarding leave through the
 * TransitionHandler, and back pops one entry. run collects eventFlow into this collector and
 * suspends until the flow completes or the coroutine is cancelled.
 */
package app.auth.navigation

import app.main.Destination
import app.main.TransitionHandler
import com.norririx.selbevex.auth.signup.SignupViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import signup.ui.SignupEvent

class SignupEventsCollector(
    val viewModel: SignupViewModel,
    val navigator: NavController,
    val onNavigate: TransitionHandler,
): FlowCollector<SignupEvent> {
    override suspend fun emit(event: SignupEvent) {
        when (event) {
            SignupEvent.Login -> {
                // Go back to the login screen if it is on the back stack, otherwise open it
                if (!navigator.popBackStack(LoginRoute, false)) {
                    navigator.navigate(LoginRoute)
                }
            }
            SignupEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
            SignupEvent.Onboarding -> onNavigate(Destination.Onboarding)
            SignupEvent.Back -> navigator.popBackStack()
        }
    }

    suspend fun run() {
        viewModel.eventFlow.collect(this)
    }
}
