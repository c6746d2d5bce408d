package com.norririx.selbevex.settings.subscription.cancel

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsHub
import app.sync.UserSyncRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class CancelSubscriptionViewModel(
    val userRepository: UserSyncRepository,
    val analytic: AnalyticsHub,
): ViewModel() {

    /**
     * The channel has no buffer, so send suspends until collected. receiveAsFlow delivers each
     * event to a single collector only.
     */
    val eventChannel = Channel<CancelSubscriptionEvent>()
    val eventFlow: Flow<CancelSubscriptionEvent> = eventChannel.receiveAsFlow()
}
