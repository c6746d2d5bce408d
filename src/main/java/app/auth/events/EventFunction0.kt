/*
 * Turns a no-argument click into a change-password event chosen by kind: 0 sends ErrorDismissed, 1
 * sends ForgotPasswordClicked, and any other value sends BackClicked through onEvent.
 */
package app.auth.events

import changepasswordui.ChangePasswordEvent.ForgotPasswordClicked as ForgetPassEvent
import changepasswordui.ChangePasswordEvent.ErrorDismissed as ResetPassEvent
import changepasswordui.ChangePasswordEvent.BackClicked as SignUpEvent

class EventFunction0(
    private val onEvent: (Any?) -> Unit,
    private val kind: Int

) : Function0<Unit> {
    override fun invoke() {
        when (kind){
            0 -> {
                onEvent.invoke(ResetPassEvent)
            }

            1 -> {
                onEvent.invoke(ForgetPassEvent)
            }

            else -> {
                onEvent.invoke(SignUpEvent)
            }

        }
    }
}
