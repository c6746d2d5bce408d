/*
 * Runs the create-account screen. At construction it logs the screen view and stores the
 * then-current user id as oldUserId, so that once a sign-up has changed the user, syncDisplayName
 * can carry the earlier id's challenges, game data, test results and reports over to the new id. A
 * credentials event raises loading and, on the IO dispatcher, calls signupAccount when the
 * placement is the profile and signupDelayed otherwise. Each of those builds a coroutine object
 * with this view model and runs it.
 */
package com.norririx.selbevex.auth.signup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import analytics.AnalyticsEvent
import signup.SignupEvent
import signup.ui.SignupEvent.Login as SignupOpenLoginAction
import signup.ui.SignupEvent.Back as SignupBackAction
import app.analytics2.AnalyticsHub
import app.sync.AuthRepository
import app.sync.DailyChallengeRepository
import app.sync.DailyChallengeRepository2
import app.sync.FeedbackRepository
import app.sync.FirebaseTestDataSource
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import androidx.lifecycle.ViewModel
import events.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import signup.SignupUiState
import signup.ui.SignupEvent as SignupEffect
import app.signup.flow.SignupAccountCoroutine
import app.signup.flow.SignupDelayedCoroutine

class SignupViewModel(
    val authRepository: AuthRepository,
    val userRepository: UserSyncRepository,
    val sessionRepository: PlacementStore,
    private val testRepository: FirebaseTestDataSource,
    private val gameRepository: GameRepository,
    private val feedbackRepository: FeedbackRepository,
    private val firebaseDailyChallengeRepository: DailyChallengeRepository,
    val dailyTrainingRepository: DailyChallengeRepository2,
    val analytics: AnalyticsHub,
) : ViewModel() {

    @JvmField val uiState = MutableStateFlow(SignupUiState(false, null, null, null, null))
    val uiStateFlow = uiState.asStateFlow()

    val events = Channel<SignupEffect>()
    val eventFlow = events.receiveAsFlow()

    init {
        val placement = sessionRepository.authPlacement.id?.lowercase() ?: ""
        analytics.logEvent(Event("create_account_screen_shown", mapOf("placement" to placement)))
        // Captured once here, so it must be read before any sign-up changes the current user;
        // otherwise syncDisplayName sees equal ids and does nothing.
        uiState.update { it.copy(oldUserId = userRepository.getCurrentUserId()) }
    }

    // Moves the stored data of the previous user id over to the current user id.
    suspend fun syncDisplayName() {
        // A null oldUserId becomes an empty string, so it only matches a current id that is also
        // empty.
        val oldUserId = uiState.value.oldUserId ?: ""
        val currentUserId = userRepository.getCurrentUserId()
        // Equal ids mean no user switch happened, for example "u1" before and after, and then
        // nothing is copied.
        if (oldUserId == currentUserId) return
        // The four transfers run one after another in this order; if one throws, the later ones
        // are skipped.
        firebaseDailyChallengeRepository.copyChallenges(oldUserId, currentUserId)
        gameRepository.copyUserData(oldUserId, currentUserId)
        testRepository.copyResults(oldUserId, currentUserId)
        feedbackRepository.moveReports(oldUserId, currentUserId)
    }

    // A guest (or an account-settings visit) links email and password to the current user; a new
    // visitor from the welcome screen registers a fresh account.
    suspend fun signupAccount(email: String, password: String) = SignupAccountCoroutine(email, password, this).run()

    /**
     * Chosen by onEvent when the placement is not the profile.
     */
    suspend fun signupDelayed(email: String, password: String) = SignupDelayedCoroutine(email, password, this).run()

    /**
     * Static forwarder to the instance method, so Java callers can reach it without going through
     * the companion instance.
     */
    companion object {
        // The entry that the decompiled frame SignupContinuation resumes.
        @JvmStatic
        suspend fun syncDisplayName(viewModel: SignupViewModel) = viewModel.syncDisplayName()
    }

    // The sign-up screen's clicks.
    fun onEvent(event: SignupEvent) {
        // Any other SignupEvent subtype throws in the else branch.
        when (event) {
            is SignupEvent.SignupCredentials -> {
                val email = event.email
                val password = event.password
                // Both branches of this Boolean when raise loading before launching, so progress
                // shows at once whichever sign-up path runs.
                when (sessionRepository.authPlacement.isProfile()) {
                    true -> {
                        uiState.update { it.copy(loading = true) }
                        viewModelScope.launch(Dispatchers.IO) {
                            signupAccount(email, password)
                        }
                    }

                    false -> {
                        uiState.update { it.copy(loading = true) }
                        viewModelScope.launch(Dispatchers.IO) {
                            signupDelayed(email, password)
                        }
                    }
                }
            }

            is SignupEvent.LoginClicked -> {
                // Here the effect is sent before the analytics event, the reverse of the order
                // used by the login screen's clicks.
                events.trySend(SignupOpenLoginAction)
                val itemId = sessionRepository.authPlacement.id?.lowercase().orEmpty()
                analytics.logEvent(AnalyticsEvent("login_button_clicked", mapOf("placement" to itemId)))
            }

            is SignupEvent.BackClicked -> events.trySend(SignupBackAction)
            is SignupEvent.ErrorDismissed -> uiState.update { it.copy(error = null) }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
