/*
 * Adapts one event callback into a no-argument action that sends a reset-password event chosen by
 * kind.
 */
package app.auth.ui

import resetui.ResetPasswordEvent.BackClicked as BackEvent
import resetui.ResetPasswordEvent.ErrorDismissed as CloseErrorEvent
import resetui.ResetPasswordEvent.CloseClicked as LoginEvent

class EventInvoker(private val onEvent: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 0 sends BackEvent, 1 sends CloseErrorEvent, and any other value falls through to
        // LoginEvent.
        if(kind == 0) onEvent.invoke(BackEvent) else if(kind == 1) onEvent.invoke(CloseErrorEvent) else onEvent.invoke(LoginEvent)
    }
}
