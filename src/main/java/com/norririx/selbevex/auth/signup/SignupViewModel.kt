package com.norririx.selbevex.auth.signup

import app.analytics2.AnalyticsHub
import repository.AuthRepository
import app.sync.DailyChallengeRepository
import app.sync.DailyChallengeRepository2
import app.sync.FeedbackRepository
import repository.FirebaseTestRepository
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
import signupstate.SignupUiState

class SignupViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserSyncRepository,
    private val sessionRepository: PlacementStore,
    private val testRepository: FirebaseTestRepository,
    private val gameRepository: GameRepository,
    private val feedbackRepository: FeedbackRepository,
    private val firebaseDailyChallengeRepository: DailyChallengeRepository,
    private val dailyTrainingRepository: DailyChallengeRepository2,
    private val analytic: AnalyticsHub,
) : ViewModel() {

    private val uiState = MutableStateFlow(SignupUiState(false, null, null, null, null))
    val uiStateFlow = uiState.asStateFlow()

    private val events = Channel<SignupUiState.Event>()
    val eventFlow = events.receiveAsFlow()

    init {
        val placement = sessionRepository.getAuthPlacement().id?.lowercase() ?: ""
        analytic.logEvent(Event("create_account_screen_shown", mapOf("placement" to placement)))
        // Captures the user id before signup changes it, so syncDisplayName can compare the old id
        // with the new one.
        uiState.update { it.copy(oldUserId = userRepository.getCurrentUserId()) }
    }

    // Moves the stored data of the previous user id over to the current user id.
    private suspend fun syncDisplayName() {
        // A missing old id is compared and passed on as an empty string.
        val oldUserId = uiState.value.oldUserId ?: ""
        val currentUserId = userRepository.getCurrentUserId()
        // When the ids match, the account did not change, so there is nothing to move.
        if (oldUserId == currentUserId) return
        // Challenges, game data and test results are copied from the old id, while reports are
        // moved.
        firebaseDailyChallengeRepository.copyChallenges(oldUserId, currentUserId)
        gameRepository.copyUserData(oldUserId, currentUserId)
        testRepository.copyResults(oldUserId, currentUserId)
        feedbackRepository.moveReports(oldUserId, currentUserId)
    }

}
