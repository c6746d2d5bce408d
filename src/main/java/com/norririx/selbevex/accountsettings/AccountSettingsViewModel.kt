package com.norririx.selbevex.accountsettings

import account.AccountUiState
import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.data.model.AuthPlacement
import events.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import sync.AuthRepository
import app.sync.DailyChallengeRepository
import app.sync.FeedbackRepository
import app.sync.FirebaseTestDataSource
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository

/**
 * Account settings screen state. It starts empty, and the email and user id are filled in
 * synchronously when the ViewModel is created.
 */
class AccountSettingsViewModel(
    private val userRepository: UserSyncRepository,
    private val authRepository: AuthRepository,
    private val sessionRepository: PlacementStore,
    private val preferencesRepository: PreferenceStore,
    private val gameRepository: GameRepository,
    private val testRepository: FirebaseTestDataSource,
    private val feedbackRepository: FeedbackRepository,
    private val firebaseDailyChallengeRepository: DailyChallengeRepository,
    private val analytic: AnalyticsHub,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(
        AccountUiState(false, false, null, null, null, false, false, false)
    )
    val uiState: StateFlow<AccountUiState> = mutableUiState.asStateFlow()

    private val eventChannel = Channel<AnalyticsEvent>()
    val events: Flow<AnalyticsEvent> =
        eventChannel.receiveAsFlow()

    init {
        analytic.logEvent(AnalyticsEvent("account_settings_screen_shown"))
        loadProfile()

        // Starts after loadProfile, so the first state collectors see already has the email and
        // user id.
        viewModelScope.launch(Dispatchers.Default) {
            loadAccountData()
        }
    }

    fun loadProfile() {

        // Set on every profile load, not only the first, so the session placement is Profile
        // whenever this screen refreshes.
        sessionRepository.authPlacement = AuthPlacement.Profile

        val oldUserId = authRepository.getUserId()

        // Null when nobody is signed in or the account has no email, and the state then holds a
        // null email.
        val email = authRepository.auth.currentUser?.email

        mutableUiState.update { currentState ->
            currentState.copy(
                oldUserId = oldUserId,
                email = email
            )
        }
    }

    private suspend fun loadAccountData() {
    }

    /**
     * Any step that throws ends the deletion there, and the steps after it do not run.
     */
    private suspend fun deleteAccount() {
        // 1. Сбрасываем флаг в настройках
        preferencesRepository.setFlag(isIgnited = false)

        // 2. Удаляем профиль пользователя из Realtime Database
        userRepository.userReference().removeValue().await()

        // 3. Стираем данные ежедневной задачи в Firebase
        firebaseDailyChallengeRepository.getUserRef().removeValue()

        // 4. Удаляем данные игр пользователя
        gameRepository.clearUserData()

        testRepository.testsReference(testRepository.currentUserId)
            .removeValue()

        testRepository.resultsReference(testRepository.currentUserId)
            .removeValue()

        // 5. Вытаскиваем авторизованного юзера, чтобы стереть его feedback
        val currentUser = feedbackRepository.authRepository.auth.currentUser

        // Feedback is keyed by the signed-in uid. Without a current user this step is skipped and
        // deletion continues.
        currentUser?.uid?.let { userId ->
            // Стираем ветку Feedback в базе данных
            feedbackRepository.feedbackRef(userId).removeValue().await()
        }

        // 6. В самую последнюю очередь удаляем сам аккаунт
        authRepository.deleteAccount()
        // Reached only if every earlier step returned without throwing.
        analytic.logEvent(AnalyticsEvent("delete_account_success"))
    }
}
