/*
 * Sends a password reset email through the view model's auth client, logs a success event with the
 * lowercased placement id and marks the UI state as succeeded. Any failure, including a null or
 * empty email, clears loading and stores the message as an error.
 */
package app.auth.ui

import errors.ErrorInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel
import events.Event2
import java.util.Locale

suspend fun sendPasswordResetEmail(email: String?, viewModel: ResetPasswordViewModel) {
    val uiState = viewModel.uiState
    try {
        if (email == null || email.isEmpty()) {
            throw Throwable("Email is empty")
        }
        viewModel.authRepository.auth.sendPasswordResetEmail(email).await()
        val id = viewModel.sessionRepository.authPlacement.id
        val str = id?.lowercase(Locale.ROOT) ?: ""
        viewModel.analytics.logEvent(Event2("forget_password_success", mapOf(Pair("placement", str))))
        uiState.value = uiState.value.copy(loading = false, showSuccess = true)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of showing it as an error.
        if (e is CancellationException) throw e
        uiState.value = uiState.value.copy(loading = false, error = ErrorInfo(e.message))
    }
}
