/*
 * Runs the email login flow for a view model, using its repositories and state. It checks the
 * input, signs in, reloads the daily challenge, loads the user and reports analytics, then sends
 * one navigation event. Any failure other than cancellation becomes an error in the UI state, with
 * loading turned off.
 */
package app.login

import analytics.properties.GeneralProperty
import login.ui.LoginEvent.Lobby as DashboardEvent
import login.ui.LoginEvent.Lobby as HomeEvent
import login.ui.LoginEvent.Onboarding as PaywallEvent
import com.norririx.selbevex.auth.login.LoginViewModel
import com.norririx.selbevex.data.model.UserModel
import errors.ErrorInfo
import events.Event2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun LoginCoroutine(
        value: String?,
        value2: String?,
        viewModel: LoginViewModel,
) {
    val uiState = viewModel.uiState
    val eventQueue = viewModel.events
    val authRepository = viewModel.authRepository
    val sessionRepository = viewModel.sessionRepository
    val preferences = viewModel.preferences
    val userRepository = viewModel.userRepository
    val analytics = viewModel.analytics
    val dailyTrainingRepository = viewModel.dailyTrainingRepository
    val billingRepository = viewModel.billingRepository
    try {
        // A null or empty field throws here, so the catch shows this message as the error.
        if (value.isNullOrEmpty() || value2.isNullOrEmpty()) {
            throw Throwable("Email or password is empty")
        }
        authRepository.loginWithEmail(value, value2)
        delay(500)
        dailyTrainingRepository.reloadDailyChallenge()
        // If no user is fetched, a default UserModel is used; the email is always replaced by the
        // one used to log in.
        val user = (userRepository.fetchUser() ?: UserModel()).copy(email = value)
        // A missing id is sent as an empty string.
        analytics.setUserId(user.id ?: "")
        user.let {
            analytics.setUserProperties(
                GeneralProperty(
                    email = it.email ?: "",
                    age = it.age,
                    ageGroup = it.rangeAge,
                    gender = it.gender?.type,
                    productId = it.premium?.sku,
                    isPremium = it.premium?.hasPremium == true,
                    platform = it.platform
                )
            )
        }
        analytics.setCohortProperties()
        // The placement id is lowercased, or empty if absent, and logged with the email.
        val placementId = sessionRepository.authPlacement.id?.lowercase() ?: ""
        analytics.logEvent(
            Event2(
                "login_success",
                mapOf("placement" to placementId, "email" to value),
            )
        )
        // Billing is marked ready only for desktop users who have premium.
        if (user.isDesktop() && user.premium?.hasPremium == true) {
            billingRepository.setReady(true)
        }
        // Loading is cleared before any navigation event is sent.
        uiState.update {
            it.copy(
                loading = false
            )
        }
        // A profile placement goes to HomeEvent; otherwise a billing state that is not ready goes
        // to the paywall, and only a ready one clears the flag and reaches DashboardEvent.
        if (sessionRepository.authPlacement.isProfile()) {
            eventQueue.trySend(HomeEvent)
            return
        }
        if (!billingRepository.ready.value) {
            eventQueue.trySend(PaywallEvent)
            return
        }
        preferences.clearFlag(true)
        eventQueue.trySend(DashboardEvent)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops instead of showing an error.
        if (e is CancellationException) throw e
        uiState.update {
            it.copy(
                error = ErrorInfo(
                    e.localizedMessage
                ),
                loading = false
            )
        }
    }
}
