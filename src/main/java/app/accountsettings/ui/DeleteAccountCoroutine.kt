/*
 * Deletes the account through the view model, then hands the outcome to one of two finishing
 * steps, each run on the Main dispatcher.
 */
package app.accountsettings.ui

import kotlinx.coroutines.flow.update
import errors.ErrorInfo
import accountevents.WelcomeAuth
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAccountCoroutine(private val viewModel: AccountSettingsViewModel) {
    suspend fun run() {
        try {
            viewModel.deleteAccount()
            // Reached only if deleteAccount returns without throwing; send then suspends until the
            // channel accepts WelcomeAuth.
            withContext(Dispatchers.Main) { DeleteAccountSuccessCoroutine(viewModel).run() }
        } catch (error: Exception) {
            Logger.i()
            withContext(Dispatchers.Main) { DeleteAccountErrorCoroutine(viewModel, error).run() }
        }
    }
}

// Ends a deletion on Main: leaves for the welcome screen, or shows the error.
class DeleteAccountSuccessCoroutine(private val viewModel: AccountSettingsViewModel) {
    suspend fun run() {
        viewModel.mutableUiState.update { it.copy(loading = false) }
        viewModel.eventChannel.send(WelcomeAuth)
    }
}

/**
 * Unlike the success step it sends no event, so the user stays on the screen with loading cleared
 * and the message shown; a null message still yields an ErrorInfo.
 */
class DeleteAccountErrorCoroutine(private val viewModel: AccountSettingsViewModel, private val error: Throwable) {
    fun run() {
        viewModel.mutableUiState.update { it.copy(loading = false, error = ErrorInfo(error.message)) }
    }
}
