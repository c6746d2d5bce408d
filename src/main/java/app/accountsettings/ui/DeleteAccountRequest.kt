/*
 * Clears the loading flag and asks for reauthentication before a deletion by sending a
 * Reauthenticate event tagged "delete".
 */
package app.accountsettings.ui

import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import accountevents.Reauthenticate as DeleteAccountEvent
import kotlinx.coroutines.channels.ChannelResult

class DeleteAccountRequest(private val viewModel: AccountSettingsViewModel) {
    suspend fun run(): ChannelResult<Unit> {
        val mutableUiState2 = viewModel.mutableUiState
        while (true) {
            val currentState = mutableUiState2.value
            if (mutableUiState2.compareAndSet(currentState, currentState.copy(loading = false))) {
                // trySend does not suspend; if the channel is full or closed it returns a failed
                // ChannelResult instead of throwing.
                return viewModel.eventChannel.trySend(DeleteAccountEvent("delete"))
            }
        }
    }
}
