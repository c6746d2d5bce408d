/*
 * Drives the forgot-password screen. It logs that the screen was shown, and on a reset request it
 * raises loading and, on the IO dispatcher, calls reset, which passes the email and this view
 * model to sendPasswordResetEmail. Close picks its destination from the auth placement, while back
 * and error dismissal map to an effect and a state change. State here is replaced by assigning
 * uiState.value rather than through update.
 */
package com.norririx.selbevex.auth.reset

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import resetui.ResetPasswordEvent
import reset.ui.ResetPasswordEvent.Login as ResetReturnToLoginAction
import reset.ui.ResetPasswordEvent.AccountSettings as ResetCloseAction
import reset.ui.ResetPasswordEvent.Back as ResetBackAction
import app.analytics2.AnalyticsHub
import app.auth.ResetPasswordUiState
import app.sync.AuthRepository
import app.auth.ui.sendPasswordResetEmail
import reset.ui.ResetPasswordEvent as ResetEffect
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import androidx.lifecycle.ViewModel
import events.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ResetPasswordViewModel(
    val authRepository: AuthRepository,
    userRepository: UserSyncRepository,
    val sessionRepository: PlacementStore,
    val analytics: AnalyticsHub,
) : ViewModel() {

    /**
     * Starts with both flags false and both remaining fields null.
     */
    val uiState = MutableStateFlow(ResetPasswordUiState(false, false, null, null))
    val uiStateFlow = uiState.asStateFlow()
    val events = Channel<ResetEffect>()
    val eventFlow = events.receiveAsFlow()

    init {
        // A null placement id is logged as an empty string; otherwise the id is lowercased, so
        // "AbC" is logged as "abc".
        val placement = sessionRepository.authPlacement.id?.lowercase() ?: ""
        analytics.logEvent(Event("forget_password_screen_shown", mapOf("placement" to placement)))
    }

    suspend fun reset(email: String?) = sendPasswordResetEmail(email, this)

    // The reset-password screen's clicks.
    fun onEvent(input: ResetPasswordEvent) {
        val event = input as ResetPasswordEvent
        val self = this
        val effects = self.events
        // Event subtypes not covered here throw in the else branch.
        when (event) {
            is ResetPasswordEvent.CloseClicked -> {
                // When the placement is login, close returns to the login screen; every other
                // placement closes to account settings.
                if (self.sessionRepository.authPlacement.isLogin()) {
                    effects.trySend(ResetReturnToLoginAction)
                } else {
                    effects.trySend(ResetCloseAction)
                }
            }

            is ResetPasswordEvent.ResetRequest -> {
                val email = event.email
                // Assigning value replaces the whole state with a copy in which only loading has
                // changed, before the IO launch begins.
                self.uiState.value = self.uiState.value.copy(loading = true)
                self.viewModelScope.launch(Dispatchers.IO) {
                    self.reset(email)
                }
            }

            is ResetPasswordEvent.BackClicked -> effects.trySend(ResetBackAction)
            is ResetPasswordEvent.ErrorDismissed -> {
                self.uiState.value = self.uiState.value.copy(error = null)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
