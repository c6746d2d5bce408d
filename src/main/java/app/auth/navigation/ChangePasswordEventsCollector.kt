package app.auth.navigation

import app.main.Destination
import app.main.TransitionHandler
import changepassword.ui.ChangePasswordEvent
import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel
import i2.r_2
import kotlinx.coroutines.flow.FlowCollector

class ChangePasswordEventsCollector(
    val viewModel: ChangePasswordViewModel,
    val navigator: r_2,
    val onNavigate: TransitionHandler,
): FlowCollector<ChangePasswordEvent> {
    override suspend fun emit(event: ChangePasswordEvent) {
        when (event) {
            ChangePasswordEvent.ResetPassword -> {
                // Go back to the reset screen if it is on the back stack, otherwise open it
                if (!r_2.v(navigator, ResetPasswordRoute, false)) {
                    r_2.r(navigator, ResetPasswordRoute, null, 6)
                }
            }
            // AccountSettings goes through onNavigate. ResetPassword and Back stay on navigator.
            ChangePasswordEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
            ChangePasswordEvent.Back -> navigator.t()
        }
    }

    /**
     * Reads viewModel.events, not eventFlow. Suspends until that flow completes or the coroutine
     * is cancelled.
     */
    suspend fun run() {
        viewModel.events.collect(this)
    }
}
