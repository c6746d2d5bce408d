/*
 * Hands each event from the login view model to a new AuthEventCollector, which performs the
 * navigation; run suspends while collecting.
 */
package app.auth.navigation

import app.main.TransitionHandler
import com.norririx.selbevex.auth.login.LoginViewModel
import androidx.navigation.NavController

class LoginEventsCollector(
    val viewModel: LoginViewModel,
    val navigator: NavController,
    val onNavigate: TransitionHandler,
) {

    suspend fun run() {
        viewModel.eventFlow.collect(AuthEventCollector(navigator, onNavigate))
    }
}
