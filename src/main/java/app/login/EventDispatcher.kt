/*
 * Maps a numeric index to one login UI event and sends it to the callback when invoked, so one
 * no-argument callable can serve several buttons.
 */
package app.login

import loginui.LoginEvent.BackClicked as BackEvent
import loginui.LoginEvent.ForgotPasswordClicked as ForgotPassEvent
import loginui.LoginEvent.ErrorDismissed as LoginEvent
import loginui.LoginEvent as LoginUiEvent
import loginui.LoginEvent.SignUpClicked as SignUpEvent

class EventDispatcher(
        val onEvent: (LoginUiEvent) -> Unit,
        val index: Int
) : () -> Unit {

    override fun invoke() {
        // 0 sends ForgotPassEvent, 1 SignUpEvent, 2 LoginEvent; any other value, negatives
        // included, sends BackEvent.
        when (index) {
            0 -> onEvent(ForgotPassEvent)
            1 -> onEvent(SignUpEvent)
            2 -> onEvent(LoginEvent)
            else -> onEvent(BackEvent)
        }
    }
}
