/*
 * Logs the user out, clears a preferences flag and records a log_out_success analytics event, then
 * on Main clears loading and sends WelcomeAuth.
 */
package app.accountsettings.ui

import kotlinx.coroutines.flow.update
import accountevents.WelcomeAuth
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutCoroutine(private val viewModel: AccountSettingsViewModel) {
    suspend fun run() {
        val authRepository = viewModel.authRepository
        // There is no catch here: if logout throws, the later steps are skipped and the exception
        // reaches the caller.
        authRepository.logout()
        viewModel.preferencesRepository.clearFlag(false)
        viewModel.analytics.logEvent(AnalyticsEvent("log_out_success"))
        withContext(Dispatchers.Main) { AfterLogoutCoroutine(viewModel).run() }
    }
}

// Ends a logout on Main: clears loading and leaves for the welcome screen.
class AfterLogoutCoroutine(private val viewModel: AccountSettingsViewModel) {
    suspend fun run() {
        viewModel.mutableUiState.update { it.copy(loading = false) }
        viewModel.eventChannel.send(WelcomeAuth)
    }
}
