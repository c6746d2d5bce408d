/*
 * Turns the reauthentication view model's events into navigation or state. Password routes go
 * through the NavController, and account destinations go through the TransitionHandler. A message
 * event is written into the view model's uiState, which clears loading and sets the error. run
 * collects eventFlow into this collector and suspends until the flow ends or the coroutine is
 * cancelled.
 */
package app.auth.navigation

import app.main.Destination
import app.main.TransitionHandler
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel
import androidx.navigation.NavController
import errors.ErrorInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import reauthenticate.ui.ReauthenticateEvent

class ReauthenticateEventsCollector(
    val viewModel: ReauthenticateViewModel,
    val navigator: NavController,
    val onNavigate: TransitionHandler,
): FlowCollector<ReauthenticateEvent> {
    override suspend fun emit(event: ReauthenticateEvent) {
        when (event) {
            ReauthenticateEvent.ResetPassword -> {
                // Go back to the reset screen if it is on the back stack, otherwise open it
                if (!navigator.popBackStack(ResetPasswordRoute, false)) {
                    navigator.navigate(ResetPasswordRoute)
                }
            }
            // Unlike reset, this pushes a new entry with no check for a change-password screen
            // already on the stack.
            ReauthenticateEvent.ChangePassword -> navigator.navigate(ChangePasswordRoute)
            ReauthenticateEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
            // The account is gone: start again from the welcome screen.
            ReauthenticateEvent.AccountDeleted -> onNavigate(Destination.WelcomeAuth)
            is ReauthenticateEvent.ShowMessage ->
                viewModel.uiState.update { it.copy(loading = false, error = ErrorInfo(event.message)) }
        }
    }

    suspend fun run() {
        viewModel.eventFlow.collect(this)
    }
}
