/*
 * Maps the reset-password view model's events to navigation. Login reuses a login entry already on
 * the stack, or pushes one if there is none. Account settings goes through the TransitionHandler,
 * and back pops one entry. run collects eventFlow into this collector and suspends until that flow
 * ends or the coroutine is cancelled.
 */
package app.auth.navigation

import app.main.Destination
import app.main.TransitionHandler
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import reset.ui.ResetPasswordEvent

class ResetPasswordEventsCollector(
    val viewModel: ResetPasswordViewModel,
    val navigator: NavController,
    val onNavigate: TransitionHandler,
): FlowCollector<ResetPasswordEvent> {

    override suspend fun emit(event: ResetPasswordEvent) {
        when (event) {
            ResetPasswordEvent.Login -> {
                // Go back to the login screen if it is on the back stack, otherwise open it
                if (!navigator.popBackStack(LoginRoute, false)) {
                    navigator.navigate(LoginRoute)
                }
            }
            ResetPasswordEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
            ResetPasswordEvent.Back -> navigator.popBackStack()
        }
    }

    suspend fun run() {
        viewModel.eventFlow.collect(this)
    }

}
