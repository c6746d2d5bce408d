package com.norririx.selbevex.settings

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsHub
import app.remoteconfig.RemoteConfigRepository
import events.Event2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import settingsstate.SubscriptionSettingsState

internal class SettingsViewModel(
    val analytic: AnalyticsHub,
    remoterConfig: RemoteConfigRepository
):ViewModel() {
    /**
     * The remote flag is read only once, at construction. Later config changes do not reach this
     * state.
     */
    private val uiState = MutableStateFlow( SubscriptionSettingsState(
        active = remoterConfig.remoteConfig.getBoolean("show_manage_subscription")
    )
    )
    val uiStateFlow = uiState.asStateFlow()
    val eventChannel = Channel<SettingsEvent>()
    val eventFlow: Flow<SettingsEvent> = eventChannel.receiveAsFlow()

    init {
        // Fires each time a new ViewModel is created, not each time the screen recomposes.
        analytic.logEvent(Event2("settings_screen_opened"))
    }
}
