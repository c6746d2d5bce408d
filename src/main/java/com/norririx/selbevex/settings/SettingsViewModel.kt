/*
 * Drives the settings screen. It exposes a state whose active flag comes from the remote config
 * key show_manage_subscription, and turns each SettingsEvent into a SettingsAction pushed through
 * a channel for the screen to collect. Opening the screen logs settings_screen_opened, and only
 * the manage-subscription path logs an extra analytics event before it emits.
 */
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
import settingsstate.SettingsState
import app.events.SettingsEvent
import settings.ui.SettingsEvent as SettingsAction

internal class SettingsViewModel(
    val analytic: AnalyticsHub,
    remoterConfig: RemoteConfigRepository
):ViewModel() {
    /**
     * The flag is read once at construction, and nothing in this class updates uiState afterwards.
     */
    val uiState = MutableStateFlow( SettingsState(
        active = remoterConfig.remoteConfig.getBoolean("show_manage_subscription")
    )
    )
    val uiStateFlow = uiState.asStateFlow()
    val eventChannel = Channel<SettingsAction>()
    val eventFlow: Flow<SettingsAction> = eventChannel.receiveAsFlow()

    init {
        analytic.logEvent(Event2("settings_screen_opened"))
    }

    /**
     * Each event maps to exactly one action. trySend never suspends, and on this unbuffered
     * channel it hands the action over only while the collector is waiting for one.
     */
    fun onEvent(event: SettingsEvent) {
        val vm = this
        when (event) {
            SettingsEvent.EventStart -> vm.eventChannel.trySend(SettingsAction.Back)
            SettingsEvent.EventNext -> vm.eventChannel.trySend(SettingsAction.PrivacyPolicy)
            SettingsEvent.EventOpen -> vm.eventChannel.trySend(SettingsAction.Terms)
            SettingsEvent.EventRetry -> vm.eventChannel.trySend(SettingsAction.ContactSupport)
            SettingsEvent.EventSkip -> vm.eventChannel.trySend(SettingsAction.Debug)
            SettingsEvent.EventDismiss ->
                vm.eventChannel.trySend(SettingsAction.Feedback)

            SettingsEvent.EventClose ->
                vm.eventChannel.trySend(SettingsAction.WeeklyReport)

            SettingsEvent.EventHelp ->
                vm.eventChannel.trySend(SettingsAction.AccountSettings)

            SettingsEvent.EventNone -> {
                // The click is logged before the action is sent, so it is recorded even if trySend
                // does not deliver the action.
                vm.analytic.logEvent(Event2("manage_subscription_clicked"))
                vm.eventChannel.trySend(SettingsAction.ManageSubscription)
            }
        }
    }
}
