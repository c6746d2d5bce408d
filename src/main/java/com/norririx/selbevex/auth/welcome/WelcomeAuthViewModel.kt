/*
 * Backs the first, welcome screen. Its initial state is read once from remote config at
 * construction: the button label comes from the welcome_button_text JSON, and the description and
 * personalized flag come from the personalized-onboarding config. Continue and skip reset the auth
 * placement to Login, raise loading and run continueAuth on the IO dispatcher. Have-account,
 * create-account, terms and privacy clicks become one-shot effects on eventFlow. The placement
 * written here is what the login, reset and sign-up view models read from their PlacementStore to
 * tag analytics and pick branches.
 */
package com.norririx.selbevex.auth.welcome

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import analytics.AnalyticsEvent
import welcome.ui.WelcomeUiEvent
import welcome.ui.WelcomeAuthEvent.Login as WelcomeOpenLoginAction
import welcome.ui.WelcomeAuthEvent.TermsEvent as WelcomeOpenTermsAction
import welcome.ui.WelcomeAuthEvent.PrivacyPolicyEvent as WelcomeOpenPrivacyAction
import app.analytics2.AnalyticsHub
import app.remoteconfig.RemoteConfigRepository
import app.sync.AuthRepository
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
import welcome.ui.WelcomeAuthEvent
import app.onboarding.events.welcomeAuthContinuation

class WelcomeAuthViewModel(
    val authRepository: AuthRepository,
    val analytics: AnalyticsHub,
    val remoteConfig: RemoteConfigRepository,
    val billingRepository: BillingRepository,
    val sessionRepository: PlacementStore,
    val userRepository: UserSyncRepository,
    val dailyTrainingRepository: DailyChallengeRepository2,
) : ViewModel() {

    /**
     * Property initialisers run before init, so this state is built before the placement is set,
     * and later remote-config changes do not update it.
     */
    val uiState = MutableStateFlow(
        WelcomeUiState(
            false,
            null,
            welcomeBtnText = WelcomeBtnText.fromJson(remoteConfig.remoteConfig.getString("welcome_button_text")).textId.let {
                if (it == "I already have a subscription") R.string.i_already_have_a_subscription else R.string.already_registered
            },
            isPersonalized = remoteConfig.getPersonalizedOnboardingConfig().enable,
            description = if (remoteConfig.getPersonalizedOnboardingConfig().enable) R.string.please_login_as_fallback
            else R.string.continue_as_guest
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    val events = Channel<WelcomeAuthEvent>()
    val eventFlow = events.receiveAsFlow()

    init {
        // Every construction of this view model starts the shared placement at Login.
        sessionRepository.authPlacement = AuthPlacement.Login
    }

    // Continue as a guest: signs in anonymously and starts the onboarding.
    suspend fun continueAuth() = welcomeAuthContinuation()

    // The welcome screen's clicks.
    fun onEvent(input: WelcomeUiEvent) {
        val event = input as WelcomeUiEvent
        val self = this
        val state = self.uiState
        val placementHolder = self.sessionRepository
        // Events are matched by equality with single values rather than with is checks, and any
        // value not listed throws.
        when (event) {
            WelcomeUiEvent.ContinueClicked -> {
                // Set again on each continue, so the launched work sees Login whatever the store
                // has held since init.
                placementHolder.authPlacement = AuthPlacement.Login
                state.update { it.copy(loading = true) }
                self.viewModelScope.launch(Dispatchers.IO) {
                    self.continueAuth()
                }
            }

            WelcomeUiEvent.HaveAccountClicked -> {
                placementHolder.authPlacement = AuthPlacement.Login
                // Unlike the other logged clicks in these screens, this event carries no placement
                // parameter.
                self.analytics.logEvent(AnalyticsEvent("have_account_clicked"))
                self.events.trySend(WelcomeOpenLoginAction)
            }

            WelcomeUiEvent.TermsClicked -> self.events.trySend(WelcomeOpenTermsAction)
            WelcomeUiEvent.PrivacyClicked -> self.events.trySend(WelcomeOpenPrivacyAction)
            WelcomeUiEvent.ErrorDismissed -> state.update { it.copy(error = null) }
            // Create account opens sign-up (the collector's Signup); skip goes on as a guest, as
            // continue does; back leaves nothing to undo on this first screen.
            WelcomeUiEvent.CreateAccountClicked -> self.events.trySend(WelcomeAuthEvent.Signup)
            WelcomeUiEvent.SkipClicked -> self.onEvent(WelcomeUiEvent.ContinueClicked)
            WelcomeUiEvent.BackClicked -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
