/*
 * Runs the anonymous sign-in path of the welcome screen: it logs analytics, signs in, saves a user
 * record, sets the analytics identity and reloads the daily challenge. It then picks an onboarding
 * screen from remote config and UI state, records the onboarding type and sends the screen on
 * events. Any failure other than cancellation stops loading and shows the guest authentication
 * error instead.
 */
package app.onboarding.events

import analytics.properties.UserProperty
import errors.ErrorInfo
import com.norririx.selbevex.R
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import com.norririx.selbevex.config.model.OnboardingConfig
import com.norririx.selbevex.data.model.OnboardingType
import com.norririx.selbevex.data.model.UserModel
import analytics.AnalyticsEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import welcome.ui.ConfigOnboarding
import welcome.ui.DefaultOnboarding
import welcome.ui.PersonalizedOnboarding

/**
 * Signs in anonymously, stores the new user and routes to the onboarding variant.
 */
suspend fun WelcomeAuthViewModel.welcomeAuthContinuation() {
    try {
        analytics.logEvent(AnalyticsEvent("continue_with_anonymous_user"))
        authRepository.loginAnonymously()
        delay(500L)
        val platformCode: Int? = 0
        userRepository.saveUser(
            UserModel().copy(id = authRepository.getUserId(), name = "", platform = platformCode)
        )
        analytics.setCohortProperties()
        // platformCode is 0 here, so the platform property is always "mobile".
        val platform = if (platformCode == 2) "desktop" else "mobile"
        analytics.setUserProperty(UserProperty("platform", platform))
        analytics.setUserId(authRepository.getUserId())
        analytics.logEvent(AnalyticsEvent("anonymous_user_account_success"))
        dailyTrainingRepository.reloadDailyChallenge()
        // Loading is cleared before remote config is read, so a config parse failure below still
        // reaches the catch, which sets the error.
        uiState.update { state ->
            state.copy(loading = false)
        }
        val config = remoteConfig.remoteConfig.getString("onboarding_screens_v2")
        val shouldUseConfigOnboarding = OnboardingConfig.fromJson(config).enable
        // Config-driven onboarding wins over the personalized one, which remote config turns on
        // only when the config flag is off.
        val screen = when {
            shouldUseConfigOnboarding -> ConfigOnboarding
            uiState.value.isPersonalized -> PersonalizedOnboarding
            else -> DefaultOnboarding
        }
        // Only the personalized screen records PERSONALIZED; ConfigOnboarding and
        // DefaultOnboarding both record QUIZ_SHORT.
        sessionRepository.setOnboardingType(
            if (screen == PersonalizedOnboarding) OnboardingType.PERSONALIZED else OnboardingType.QUIZ_SHORT
        )
        // trySend does not suspend, so the function returns right after handing off the screen.
        events.trySend(screen)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still cancels; every other Throwable becomes
        // the guest error state.
        if (e is CancellationException) throw e
        uiState.update { state ->
            state.copy(
                loading = false,
                error = ErrorInfo(message = R.string.authentication_guest_error)
            )
        }
    }
}
