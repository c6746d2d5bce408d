package com.norririx.selbevex.auth.login

import app.analytics2.AnalyticsHub
import app.login2.LoginUiState
import repository.AuthRepository
import app.sync.BillingRepository
import app.sync.DailyChallengeRepository2
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import androidx.lifecycle.ViewModel
import events.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class LoginViewModel (
    private val authRepository: AuthRepository,
    private val userRepository: UserSyncRepository,
    private val billingRepository: BillingRepository,
    private val preferences: PreferenceStore,
    private val sessionRepository: PlacementStore,
    private val dailyTrainingRepository: DailyChallengeRepository2,
    private val analytic: AnalyticsHub,
) : ViewModel() {

    /**
     * The screen starts idle with every optional field empty.
     */
    private val uiState = MutableStateFlow(LoginUiState(false, null, null, null, null))
    val uiStateFlow = uiState.asStateFlow()

    private val events = Channel<LoginUiState.Event>()
    val eventFlow = events.receiveAsFlow()

    init {
        // A missing placement id is logged as an empty string, and the id is lowercased so the
        // analytics value does not depend on its case.
        val placement = sessionRepository.getAuthPlacement().id?.lowercase() ?: ""
        analytic.logEvent(Event("login_screen_shown", mapOf("placement" to placement)))
    }


}
