package com.norririx.selbevex.auth.changepassword

import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import events.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import passwordstate.ChangePasswordEffect
import passwordstate.ChangePasswordState
import repository.AuthRepository

class ChangePasswordViewModel(
    private val authRepository: AuthRepository,
    private val analytic: AnalyticsHub,
) : ViewModel() {
    private val mutableState =
        MutableStateFlow(ChangePasswordState(false, null, null, null, null))
    val uiState = mutableState.asStateFlow()
    private val events = Channel<ChangePasswordEffect>()
    val eventFlow = events.receiveAsFlow()

    init {
        analytic.logEvent(
            Event2(name = "change_password_screen_shown"),
        )
    }

    /**
     * Returns true only when reauthenticate completes without throwing. On failure it clears
     * isLoading and sets the error message on the main thread, then returns false.
     */
    private suspend fun reauthenticate(password: String): Boolean {
        var success = false
        val user = authRepository.auth.currentUser
        val email = user?.email
        try {
            // The call is still made when there is no signed-in user or no email.
            authRepository.reauthenticate(email ?: "", password)
            success = true
        } catch (e: Throwable) {
            LoggerHolder.error("Change password error: $e")
            withContext(Dispatchers.Main) {
                mutableState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
        return success
    }
}
