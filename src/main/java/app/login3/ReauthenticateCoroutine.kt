/*
 * Reauthenticates with the given credentials, logs a login event, deletes the user's stored data
 * and then the account, and reports success through viewModel.events; any failure is sent there as
 * a message instead.
 */
package app.login3

import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel
import events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.Logger
import reauthenticate.ui.ReauthenticateEvent.AccountDeleted
import reauthenticate.ui.ReauthenticateEvent.ShowMessage

suspend fun reauthenticateCoroutine(viewModel: ReauthenticateViewModel, email: String?, password: String?) {
    try {
        // Null or empty credentials are thrown into the same catch block as a failed call, so they
        // also reach the user as a message.
        if (!email.isNullOrEmpty() && !password.isNullOrEmpty()) {

            viewModel.authRepository.reauthenticate(email, password)
            viewModel.analytics.logEvent(
                Event(
                    "login_success",
                    mapOf(
                        "placement" to (viewModel.sessionRepository.authPlacement.id?.lowercase()
                            ?: ""), "email" to email
                    )
                )
            )

            // The user data is removed, and that removal awaited, before the account itself is
            // deleted.
            viewModel.userRepository.userReference().removeValue().await()
            viewModel.authRepository.deleteAccount()
            viewModel.preferences.clearFlag(false)
            viewModel.analytics.logEvent(Event("delete_account_success"))

            viewModel.events.trySend(AccountDeleted)
        } else {
            throw Throwable("Email or password is empty")
        }
    } catch (e: Throwable) {
        Logger.i(e.toString())

        // The message event is sent on the main dispatcher.
        withContext(Dispatchers.Main) {
            viewModel.events.trySend(ShowMessage(e.message.toString()))
        }
    }
}
