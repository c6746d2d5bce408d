package app.auth.navigation

import app.main.Destination
import app.main.TransitionHandler
import changepassword.ui.ChangePasswordEvent
import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

class ChangePasswordEventsCollector(
    val viewModel: ChangePasswordViewModel,
    val navigator: NavController,
    val onNavigate: TransitionHandler,
): FlowCollector<ChangePasswordEvent> {
    override suspend fun emit(event: ChangePasswordEvent) {
        when (event) {
            ChangePasswordEvent.ResetPassword -> {
                // Go back to the reset screen if it is on the back stack, otherwise open it
                if (!navigator.popBackStack(ResetPasswordRoute, false)) {
                    navigator.navigate(ResetPasswordRoute)
                }
            }
            // AccountSettings goes through onNavigate. ResetPassword and Back stay on navigator.
            ChangePasswordEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
            ChangePasswordEvent.Back -> navigator.popBackStack()
        }
    }

    /**
     * Suspends until eventFlow completes or the coroutine is cancelled.
     */
    suspend fun run() {
        viewModel.eventFlow.collect(this)
    }
}
