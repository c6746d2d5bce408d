/*
 * Turns login-screen clicks into state changes, analytics events and one-shot navigation effects.
 * The screen reads uiStateFlow for its loading and error fields, collects eventFlow for effects,
 * and sends all input through onEvent. A login request raises loading at once, then runs login on
 * the IO dispatcher inside viewModelScope, so the work is cancelled when the view model is
 * cleared. The screen-shown event and both click events carry the lowercased placement id from the
 * PlacementStore.
 */
package com.norririx.selbevex.auth.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import analytics.AnalyticsEvent
import loginui.LoginEvent
import login.ui.LoginEvent.Signup as LoginOpenSignupAction
import login.ui.LoginEvent.ResetPassword as LoginOpenResetAction
import login.ui.LoginEvent.Back as LoginBackAction
import app.analytics2.AnalyticsHub
import app.login2.LoginUiState
import app.sync.AuthRepository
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
import login.ui.LoginEvent as LoginEffect
import app.login.LoginCoroutine

class LoginViewModel (
    val authRepository: AuthRepository,
    val userRepository: UserSyncRepository,
    val billingRepository: BillingRepository,
    val preferences: PreferenceStore,
    val sessionRepository: PlacementStore,
    val dailyTrainingRepository: DailyChallengeRepository2,
    val analytics: AnalyticsHub,
) : ViewModel() {

    /**
     * Starts with loading false and the other four fields null; writers use update, so each change
     * is an atomic copy of the current state.
     */
    val uiState = MutableStateFlow(LoginUiState(false, null, null, null, null))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Unbuffered channel of login.ui.LoginEvent, a different type from the loginui.LoginEvent that
     * onEvent takes: trySend never suspends and hands an effect over only while eventFlow is being
     * collected, and receiveAsFlow gives each effect to a single collector.
     */
    val events = Channel<LoginEffect>()
    val eventFlow = events.receiveAsFlow()

    init {
        // A null placement id is logged as an empty string, and a non-null one is lowercased, so
        // "AbC" becomes "abc".
        val placement = sessionRepository.authPlacement.id?.lowercase() ?: ""
        analytics.logEvent(Event("login_screen_shown", mapOf("placement" to placement)))
    }

    suspend fun login(email: String?, password: String?) = LoginCoroutine(email, password, this)

    // The login screen's clicks.
    fun onEvent(input: LoginEvent) {
        val event = input as LoginEvent
        val self = this
        val state = self.uiState
        // Any LoginEvent subtype not listed here reaches the else branch and throws, so a new
        // subtype needs its own branch.
        when (event) {
            is LoginEvent.LoginRequest -> {
                val email = event.email
                // Loading is raised before the launch so the screen shows progress even before the
                // coroutine starts running.
                state.update { it.copy(loading = true) }
                val password = event.password
                self.viewModelScope.launch(Dispatchers.IO) {
                    self.login(email, password)
                }
            }

            is LoginEvent.SignUpClicked -> {
                val itemId = self.sessionRepository.authPlacement.id?.lowercase().orEmpty()
                self.analytics.logEvent(AnalyticsEvent("sign_up_button_clicked", mapOf("placement" to itemId)))
                self.events.trySend(LoginOpenSignupAction)
            }

            is LoginEvent.ForgotPasswordClicked -> {
                val itemId = self.sessionRepository.authPlacement.id?.lowercase().orEmpty()
                self.analytics.logEvent(AnalyticsEvent("forget_password_button_clicked", mapOf("placement" to itemId)))
                self.events.trySend(LoginOpenResetAction)
            }

            is LoginEvent.BackClicked -> self.events.trySend(LoginBackAction)
            is LoginEvent.ErrorDismissed -> state.update { it.copy(error = null) }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
