package app.auth.navigation

import app.main.TransitionHandler
import com.norririx.selbevex.auth.login.LoginViewModel
import i2.r_2

class LoginEventsCollector(
    val viewModel: LoginViewModel,
    val navigator: r_2,
    val onNavigate: TransitionHandler,
) {

    /**
     * Handling is delegated to a new AuthEventCollector on each run call.
     */
    suspend fun run() {
        viewModel.eventFlow.collect(AuthEventCollector(navigator, onNavigate))
    }
}
