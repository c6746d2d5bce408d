package app.accountsettings.ui

import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutCoroutine(private val viewModel: AccountSettingsViewModel) {
    suspend fun run() {
        val authRepository = viewModel.authRepository
        authRepository.auth.signOut()
        authRepository.events.log("logout")
        viewModel.preferencesRepository.clearFlag(false)
        viewModel.analytics.trackEvent(AnalyticsEvent("log_out_success"))
        // This runs only after every cleanup step above has finished. An exception in an earlier
        // step skips it.
        withContext(Dispatchers.Main) { AfterLogoutCoroutine(viewModel).run() }
    }
}
