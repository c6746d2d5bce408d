/*
 * Chooses how an account deletion proceeds: anonymous users are deleted at once on a background
 * coroutine, anyone else is sent to reauthenticate first.
 */
package app.accountsettings.ui

import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import errors.ErrorInfo
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class AccountCheckCoroutine(private val viewModel: AccountSettingsViewModel) {
    suspend fun run() {
        try {
            val currentUser = viewModel.authRepository.auth.currentUser
            // A null current user counts as not anonymous, so it takes the reauthentication path.
            val isAnonymous = currentUser?.isAnonymous ?: false
            if (isAnonymous) {
                Logger.i()
                val mutableUiState2 = viewModel.mutableUiState
                // Retries compareAndSet until no other writer changed the state in between, so the
                // loading flag and hidden dialog land in one atomic update.
                while (true) {
                    val value = mutableUiState2.value
                    if (mutableUiState2.compareAndSet(value, value.copy(loading = true, showDeleteDialog = false))) {
                        break
                    }
                }
                // Launched in viewModelScope, the deletion is tied to the view model's lifetime
                // rather than to this coroutine, which returns straight away.
                viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteAccountCoroutine(viewModel).run() }
                return Unit
            }
            withContext(Dispatchers.Main) { DeleteAccountRequest(viewModel).run() }
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine still stops; any other failure clears
            // loading and stores the message as an error.
            if (error is CancellationException) throw error
            val mutableUiState = viewModel.mutableUiState
            while (true) {
                val value2 = mutableUiState.value
                if (mutableUiState.compareAndSet(value2, value2.copy(loading = false, error = ErrorInfo(error.message)))) {
                    break
                }
            }
            Logger.i()
        }
    }
}
