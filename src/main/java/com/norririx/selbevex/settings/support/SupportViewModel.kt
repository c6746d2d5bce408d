package com.norririx.selbevex.settings.support

import androidx.lifecycle.ViewModel
import repository.UserRepository
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel

class SupportViewModel(private val userRepository: UserRepository) : ViewModel() {
    /**
     * Rendezvous channel; each event goes to a single collector.
     */
    private val events = Channel<Unit>()
    val eventFlow = events.receiveAsFlow()
}
