/*
 * Handles the support screen. Send launches the support request with this view model as its
 * argument. Back emits SupportAction.Back through a rendezvous channel that the screen reads from
 * eventFlow.
 */
package com.norririx.selbevex.settings.support

import androidx.lifecycle.ViewModel
import app.support.SupportAction
import app.support.sendSupportRequest
import app.sync.UserSyncRepository
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.support.SupportEvent

class SupportViewModel(val userRepository: UserSyncRepository) : ViewModel() {
    val events = Channel<SupportAction>()
    val eventFlow = events.receiveAsFlow()

    /**
     * The call inside resolves to the imported one-argument sendSupportRequest, because this
     * member takes no arguments.
     */
    suspend fun sendSupportRequest() = sendSupportRequest(this)

    fun onEvent(event: SupportEvent) {
        val vm = this
        when (event) {
            SupportEvent.Send ->
                vm.viewModelScope.launch {
                    vm.sendSupportRequest()
                }

            // trySend drops the action if no collector is waiting.
            SupportEvent.Back -> vm.events.trySend(SupportAction.Back)
        }
    }
}
