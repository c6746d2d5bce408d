package com.norririx.selbevex.settings.subscription

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsHub
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class ManageSubscriptionViewModel(
    val analytic: AnalyticsHub,
):ViewModel() {
    /**
     * The channel has no buffer, so senders wait for a collector. Each event reaches exactly one
     * collector.
     */
    val eventChannel = Channel<ManageSubscriptionEvent>()
    val eventFlow: Flow<ManageSubscriptionEvent> = eventChannel.receiveAsFlow()
}
