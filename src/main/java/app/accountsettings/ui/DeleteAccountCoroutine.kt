package app.accountsettings.ui

import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAccountCoroutine(private val viewModel: AccountSettingsViewModel) {
    suspend fun run() {
        try {
            // Both outcomes finish on Main. A failure is logged first, then passed to the error
            // handler.
            viewModel.deleteAccount()
            withContext(Dispatchers.Main) { DeleteAccountSuccessCoroutine(viewModel).run() }
        } catch (error: Exception) {
            Logger.i(arrayOf())
            withContext(Dispatchers.Main) { DeleteAccountErrorCoroutine(viewModel, error).run() }
        }
    }
}
