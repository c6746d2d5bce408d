/*
 * Feeds the user state and auth state flows into one EventCollector until cancelled.
 */
package app.accountsettings.ui

import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import app.events.EventCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.merge

class ObserveStateCoroutine(private val viewModel: AccountSettingsViewModel) {
    suspend fun run() {
        merge(
            viewModel.userRepository.stateFlow,
            viewModel.userRepository.authRepository.authState
        ).debounce(100L).collect(EventCollector(viewModel, 10))
    }
}
