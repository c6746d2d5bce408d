package app.auth.events

import events.Event2
import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun changePasswordCoroutine(
    viewModel: ChangePasswordViewModel,
    oldPassword: String,
    newPassword: String
) {
    try {
        // Re-authenticate user with old password
        val isAuthenticated = viewModel.reauthenticate(oldPassword)
        // A failed re-authentication returns quietly, with no update, tracking or error report.
        if (!isAuthenticated) return

        // Updates the signed-in user's password and records the change
        viewModel.authRepository.updatePassword(newPassword)

        // Track success event
        viewModel.analytic.logEvent(Event2("change_password_success"))

        // Switch to Main thread for UI updates
        withContext(Dispatchers.Main) {
            viewModel.submitPass()
        }

    } catch (e: Throwable) {
        // Anything thrown by re-authentication, the update, tracking or submitPass is logged, then
        // reported on the main thread.
        Timber.i(e.toString())

        // Handle error on Main thread
        withContext(Dispatchers.Main) {
            viewModel.reportError(e)
        }
    }
}
