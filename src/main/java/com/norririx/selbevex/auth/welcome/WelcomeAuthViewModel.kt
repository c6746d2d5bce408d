package com.norririx.selbevex.auth.welcome

import app.analytics2.AnalyticsHub
import app.remoteconfig.RemoteConfigRepository
import repository.AuthRepository
import app.sync.BillingRepository
import app.sync.DailyChallengeRepository2
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import androidx.lifecycle.ViewModel
import com.norririx.selbevex.R
import com.norririx.selbevex.config.model.WelcomeBtnText
import com.norririx.selbevex.data.model.AuthPlacement
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import welcome.ui.WelcomeUiState

class WelcomeAuthViewModel(
    private val authRepository: AuthRepository,
    private val analytic: AnalyticsHub,
    private val remoteConfig: RemoteConfigRepository,
    private val billingRepository: BillingRepository,
    private val sessionRepository: PlacementStore,
    private val userRepository: UserSyncRepository,
    private val dailyTrainingRepository: DailyChallengeRepository2,
) : ViewModel() {

    private val uiState = MutableStateFlow(
        WelcomeUiState(
            false,
            null,
            welcomeBtnTxt = WelcomeBtnText.fromJson(remoteConfig.remoteConfig.getString("welcome_button_text")).textId.let {
                // This is an exact, case-sensitive match. Any other text id falls back to the
                // already-registered label.
                if (it == "I already have a subscription") R.string.i_already_have_a_subscription else R.string.already_registered
            },
            isPersonalizedOnboardingEnabled = remoteConfig.getPersonalizedOnboardingConfig().enable,
            personalizedOnboardingId = if (remoteConfig.getPersonalizedOnboardingConfig().enable) R.string.please_login_as_fallback
            else R.string.continue_as_guest
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    private val events = Channel<WelcomeUiState.Event>()
    val eventFlow = events.receiveAsFlow()

    init {
        // Resets the shared placement to Login whenever this screen is created. The login, reset
        // and signup screens read this placement for their shown-screen events.
        sessionRepository.setAuthPlacement(AuthPlacement.Login)
    }
}
