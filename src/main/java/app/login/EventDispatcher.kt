package app.login

import app.flow.dispatch.ViewModelEventAdapter
import app.login2.BackEvent
import app.login2.ForgotPassEvent
import app.login2.LoginEvent
import app.login2.LoginUiEvent
import app.login2.SignUpEvent

/**
 * Maps index to an event: 0 forgot password, 1 sign up, 2 login, anything else back.
 */
class EventDispatcher(
        val onEvent: (LoginUiEvent) -> Unit,
        val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> onEvent(ForgotPassEvent)
            1 -> onEvent(SignUpEvent)
            2 -> onEvent(LoginEvent)
            else -> onEvent(BackEvent)
        }
    }
}
