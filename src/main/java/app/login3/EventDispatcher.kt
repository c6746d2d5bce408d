/*
 * Turns a parameterless callback into one of three reauthenticate events, chosen by kind, and
 * sends it to onEvent.
 */
package app.login3

import reauthui.ReauthenticateEvent.BackClicked
import reauthui.ReauthenticateEvent.ForgotPasswordClicked as CancelClicked
import reauthui.ReauthenticateEvent.ErrorDismissed as ConfirmClicked

class EventDispatcher(
    private val onEvent: (Any?) -> Unit,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Any kind other than 0 or 1 sends the event imported as CancelClicked.
        when (kind) {
            0 -> onEvent(BackClicked)
            1 -> onEvent(ConfirmClicked)
            else -> onEvent(CancelClicked)
        }
    }
}
