/*
 * Handles the re-authentication screen. A request raises loading and runs reauth on the IO
 * dispatcher in viewModelScope, back and forgot-password clicks become one-shot effects on
 * eventFlow, and error dismissal clears the error in uiState. reauth hands this view model to
 * reauthenticateCoroutine, so that code can reach the public repositories, state and channel. No
 * analytics events are logged from this screen's clicks.
 */
package com.norririx.selbevex.auth.reauthenticate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import reauthui.ReauthenticateEvent
import reauthenticate.ui.ReauthenticateEvent.AccountSettings as ReauthenticateBackAction
import reauthenticate.ui.ReauthenticateEvent.ResetPassword as ReauthenticateOpenResetAction
import app.analytics2.AnalyticsHub
import reauthstate.ReauthenticateUiState
import app.sync.AuthRepository
import app.login3.reauthenticateCoroutine
import reauthenticate.ui.ReauthenticateEvent as ReauthenticateEffect
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ReauthenticateViewModel(
    val authRepository: AuthRepository,
    val userRepository: UserSyncRepository,
    val preferences: PreferenceStore,
    val sessionRepository: PlacementStore,
    val analytics: AnalyticsHub,
) : ViewModel() {

    /**
     * The first field is the loading flag and the remaining four start as null; every change goes
     * through update as an atomic copy.
     */
    val uiState = MutableStateFlow(ReauthenticateUiState(false, null, null, null, null))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * trySend does not suspend; on this unbuffered channel an effect is handed over only while
     * eventFlow is being collected, and each effect reaches one collector.
     */
    val events = Channel<ReauthenticateEffect>()
    val eventFlow = events.receiveAsFlow()

    // Asks for the password again, then deletes the account (account settings' delete step).
    suspend fun reauth(email: String?, password: String?) = reauthenticateCoroutine(this, email, password)

    // The re-authentication screen's clicks.
    fun onEvent(input: ReauthenticateEvent) {
        val event = input as ReauthenticateEvent
        val self = this
        val effects = self.events
        val state = self.uiState
        // Any other ReauthenticateEvent subtype falls through to the else branch and throws.
        when (event) {
            is ReauthenticateEvent.BackClicked -> effects.trySend(ReauthenticateBackAction)
            is ReauthenticateEvent.ErrorDismissed -> state.update { it.copy(error = null) }
            is ReauthenticateEvent.ForgotPasswordClicked -> effects.trySend(ReauthenticateOpenResetAction)
            is ReauthenticateEvent.ReauthenticateRequest -> {
                val email = event.email
                // Loading is set before launching, so progress shows while reauth is still being
                // scheduled on the IO dispatcher.
                state.update { it.copy(loading = true) }
                val password = event.password
                self.viewModelScope.launch(Dispatchers.IO) {
                    self.reauth(email, password)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
