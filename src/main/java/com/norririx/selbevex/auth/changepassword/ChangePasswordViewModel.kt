/*
 * Backs the change-password screen. onEvent checks the three fields and either puts an error into
 * the state or, on IO, re-authenticates with the current password and sets the new one through
 * changePasswordCoroutine. Errors live in ChangePasswordState, read through uiState, and
 * ErrorDismissed clears them. Back and forgot-password clicks go out as one-shot effects on the
 * events channel.
 */
package com.norririx.selbevex.auth.changepassword

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import changepasswordui.ChangePasswordEvent
import changepassword.ui.ChangePasswordEvent.Back as ChangePasswordBackAction
import changepassword.ui.ChangePasswordEvent.ResetPassword as ChangePasswordOpenResetAction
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
import changepassword.ui.ChangePasswordEvent as ChangePasswordEffect
import app.auth.events.SubmitPasswordAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import passwordstate.ChangePasswordState
import app.sync.AuthRepository
import app.auth.events.ReportErrorAction
import app.auth.events.changePasswordCoroutine
import errors.ErrorInfo

class ChangePasswordViewModel(
    val authRepository: AuthRepository,
    val analytic: AnalyticsHub,
) : ViewModel() {
    @JvmField val mutableState =
        MutableStateFlow(ChangePasswordState(false, null, null, null, null))
    val uiState = mutableState.asStateFlow()
    /**
     * This is a rendezvous channel, so an effect is delivered only if a collector is waiting when
     * trySend runs.
     */
    val events = Channel<ChangePasswordEffect>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Logged once for each view model instance.
     */
    init {
        analytic.logEvent(
            Event2(name = "change_password_screen_shown"),
        )
    }

    /**
     * Any Throwable from the repository, including cancellation, is turned into a false result.
     * With no signed-in user or no email, an empty email is passed on.
     */
    suspend fun reauthenticate(password: String): Boolean {
        var success = false
        val user = authRepository.auth.currentUser
        val email = user?.email
        try {
            authRepository.reauthenticate(email ?: "", password)
            success = true
        } catch (e: Throwable) {
            LoggerHolder.error("Change password error: $e")
            // The state change runs on Main after logging, and it clears loading while setting the
            // error message.
            withContext(Dispatchers.Main) {
                mutableState.update { it.copy(isLoading = false, error = ErrorInfo(e.message)) }
            }
        }
        return success
    }

    // Re-authenticates with the current password, then sets the new one.
    suspend fun reauthenticate(oldPassword: String, newPassword: String) =
        changePasswordCoroutine(this, oldPassword, newPassword)

    suspend fun submitPass() {
        // The first commit's coroutine body sends the account-settings event.
        @Suppress("UNCHECKED_CAST")
        coroutineScope { (SubmitPasswordAction(this@ChangePasswordViewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
    }

    /**
     * A static entry point that turns a null password into an empty string before delegating.
     */
    companion object {
        // The entry that the decompiled frame ChangePasswordContinuation resumes.
        @JvmStatic
        suspend fun reauthenticate(viewModel: ChangePasswordViewModel, password: String?) =
            viewModel.reauthenticate(password.orEmpty())
    }

    fun reportError(error: Throwable) {
        ReportErrorAction(this, error, null).invokeSuspend(Unit)
    }

    // The change-password screen's clicks.
    fun onEvent(input: ChangePasswordEvent) {
        val event = input as ChangePasswordEvent
        val self = this
        val effects = self.events
        val state = self.mutableState
        when (event) {
            is ChangePasswordEvent.BackClicked -> effects.trySend(ChangePasswordBackAction)
            is ChangePasswordEvent.ErrorDismissed -> state.update { it.copy(error = null) }
            is ChangePasswordEvent.ForgotPasswordClicked -> effects.trySend(ChangePasswordOpenResetAction)
            is ChangePasswordEvent.ChangePasswordRequest -> {
                val current = event.current
                val newPassword = event.newPassword
                val confirm = event.confirm
                // Error messages are string resource ids
                if (current.isEmpty() || newPassword.isEmpty() || confirm.isEmpty()) {
                    state.update { it.copy(error = ErrorInfo(message = 2131820605)) }
                } else if (newPassword != confirm) {
                    state.update { it.copy(error = ErrorInfo(message = 2131821686)) }
                } else {
                    // This is reached only when newPassword equals confirm, so passing confirm
                    // sets the requested password.
                    self.viewModelScope.launch(Dispatchers.IO) {
                        self.reauthenticate(current, confirm)
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
