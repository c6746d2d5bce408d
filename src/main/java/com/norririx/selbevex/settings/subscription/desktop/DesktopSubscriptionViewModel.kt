package com.norririx.selbevex.settings.subscription.desktop

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsHub
import repository.UserRepository
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel

class DesktopSubscriptionViewModel(
    private val userRepository: UserRepository,
    private val analytic: AnalyticsHub,
) : ViewModel() {
    /**
     * Default rendezvous channel: each event reaches one collector only, and a send waits until it
     * is received.
     */
    private val events = Channel<Unit>()
    val eventFlow = events.receiveAsFlow()
}
