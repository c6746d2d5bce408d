package app.auth.navigation

import app.main.Destination
import app.main.TransitionHandler
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel
import i2.r_2
import kotlinx.coroutines.flow.FlowCollector
import reauthenticate.ui.ReauthenticateEvent

class ReauthenticateEventsCollector(
    val viewModel: ReauthenticateViewModel,
    val navigator: r_2,
    val onNavigate: TransitionHandler,
): FlowCollector<ReauthenticateEvent> {
    override suspend fun emit(event: ReauthenticateEvent) {
        when (event) {
            ReauthenticateEvent.ResetPassword -> {
                // Go back to the reset screen if it is on the back stack, otherwise open it
                if (!r_2.v(navigator, ResetPasswordRoute, false)) {
                    r_2.r(navigator, ResetPasswordRoute, null, 6)
                }
            }
            // Opens the route with q and NavOptionsBlock(0), unlike the r calls used for other
            // routes.
            ReauthenticateEvent.ChangePassword -> navigator.q(ChangePasswordRoute, NavOptionsBlock(0))
            ReauthenticateEvent.AccountSettings -> onNavigate(Destination.AccountSettings)
        }
    }

    /**
     * Suspends until eventFlow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        viewModel.eventFlow.collect(this)
    }
}
