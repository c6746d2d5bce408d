package com.norririx.selbevex.auth.reauthenticate

import app.analytics2.AnalyticsHub
import reauthstate.ReauthenticateUiState
import repository.AuthRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ReauthenticateViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserSyncRepository,
    private val preferences: PreferenceStore,
    private val sessionRepository: PlacementStore,
    private val analytic: AnalyticsHub,
) : ViewModel() {

    /**
     * The screen starts idle with every optional field empty.
     */
    private val uiState = MutableStateFlow(ReauthenticateUiState(false, null, null, null, null))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * A default Channel has no buffer. receiveAsFlow hands each event to just one collector, once,
     * and does not replay it.
     */
    private val events = Channel<ReauthenticateUiState.Event>()
    val eventFlow = events.receiveAsFlow()

}
