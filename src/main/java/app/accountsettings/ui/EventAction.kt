/*
 * Turns an integer code into one AccountEvent and passes it to onEvent; since it implements () ->
 * Unit, an instance can be handed straight to a click callback.
 */
package app.accountsettings.ui

import app.account.AccountEvent
import app.account.AccountEvent.EventDeleteConfirm as ConfirmDelete
import app.account.AccountEvent.EventDeleteDismiss as CheckAccount
import app.account.AccountEvent.EventErrorDismiss as CloseError
import app.account.AccountEvent.EventCreateAccount as CreateAccount
import app.account.AccountEvent.EventBack as Back
import app.account.AccountEvent.EventChangePassword as ChangePassword
import app.account.AccountEvent.EventDeleteAccount as Delete
import app.account.AccountEvent.EventLogOutDismiss as DeleteConfirm
import app.account.AccountEvent.EventLogOut as Logout
import app.account.AccountEvent.EventLogOutConfirm as LogoutConfirm

class EventAction(private val onEvent: (AccountEvent) -> Unit, private val eventType: Int): () -> Unit {
    override fun invoke() {
        // Codes 0 to 8 each select one event; any other value, for example 9 or -1, falls through
        // to EventLogOutDismiss under its alias DeleteConfirm.
        when (eventType) {
            0 -> onEvent(CreateAccount)
            1 -> onEvent(Delete)
            2 -> onEvent(Logout)
            3 -> onEvent(ChangePassword)
            4 -> onEvent(Back)
            5 -> onEvent(CloseError)
            6 -> onEvent(ConfirmDelete)
            7 -> onEvent(CheckAccount)
            8 -> onEvent(LogoutConfirm)
            else -> onEvent(DeleteConfirm)
        }
    }
}
