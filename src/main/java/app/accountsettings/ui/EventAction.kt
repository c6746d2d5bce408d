package app.accountsettings.ui

import app.account.AccountEvent
import app.account.ConfirmDelete
import app.account.CheckAccount
import app.account.CloseError
import app.account.CreateAccount
import app.account.Back
import app.account.ChangePassword
import app.account.Delete
import app.account.DeleteConfirm
import app.account.Logout
import app.account.LogoutConfirm

/**
 * Codes 0 to 8 each map to one fixed AccountEvent. Any other value, including a negative one,
 * sends DeleteConfirm.
 */
class EventAction(private val onEvent: (AccountEvent) -> Unit, private val eventType: Int): () -> Unit {
    override fun invoke() {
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
