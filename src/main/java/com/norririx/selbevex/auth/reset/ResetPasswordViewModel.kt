package com.norririx.selbevex.auth.reset

import app.analytics2.AnalyticsHub
import resetstate.ResetPasswordUiState
import repository.AuthRepository
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import androidx.lifecycle.ViewModel
import events.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ResetPasswordViewModel(
    private val authRepository: AuthRepository,
    userRepository: UserSyncRepository,
    private val sessionRepository: PlacementStore,
    private val analytic: AnalyticsHub,
) : ViewModel() {

    private val uiState = MutableStateFlow(ResetPasswordUiState(false, false, null, null))
    val uiStateFlow = uiState.asStateFlow()
    private val events = Channel<ResetPasswordUiState.Event>()
    val eventFlow = events.receiveAsFlow()

    init {
        // A missing placement id becomes an empty string, and the id is lowercased before it is
        // logged.
        val placement = sessionRepository.getAuthPlacement().id?.lowercase() ?: ""
        analytic.logEvent(Event("forget_password_screen_shown", mapOf("placement" to placement)))
    }
}
