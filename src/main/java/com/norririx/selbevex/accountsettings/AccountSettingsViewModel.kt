/*
 * Drives the account settings screen: one AccountUiState is exposed as a StateFlow, and one-shot
 * navigation actions go out through a channel read as a Flow. Construction logs a screen-shown
 * event, fills in the user id and email synchronously, then starts ObserveStateCoroutine on the
 * default dispatcher. onEvent turns clicks into analytics events, popup flags or navigation
 * actions. Confirmations set loading and launch the logout or account-check coroutine on the IO
 * dispatcher. deleteAccount removes the user's remote data branch by branch and deletes the auth
 * account only at the end.
 */
package com.norririx.selbevex.accountsettings

import account.AccountUiState
import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.data.model.AuthPlacement
import analytics.AnalyticsEvent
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
import app.sync.AuthRepository
import accountevents.AccountAction
import accountevents.ChangePassword
import accountevents.CreateAccount
import accountevents.Login
import app.account.AccountEvent
import errors.ErrorInfo
import logging.Logger
import app.accountsettings.ui.AccountCheckCoroutine
import app.accountsettings.ui.LogoutCoroutine
import app.accountsettings.ui.ObserveStateCoroutine
import app.sync.DailyChallengeRepository
import app.sync.FeedbackRepository
import app.sync.FirebaseTestDataSource
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository

/**
 * Several repositories, analytics, the mutable state and the event channel are public, so the
 * helper coroutines built with this can read them.
 */
class AccountSettingsViewModel(
    val userRepository: UserSyncRepository,
    val authRepository: AuthRepository,
    private val sessionRepository: PlacementStore,
    val preferencesRepository: PreferenceStore,
    private val gameRepository: GameRepository,
    private val testRepository: FirebaseTestDataSource,
    private val feedbackRepository: FeedbackRepository,
    private val firebaseDailyChallengeRepository: DailyChallengeRepository,
    val analytics: AnalyticsHub,
) : ViewModel() {

    /**
     * Every flag starts false and every nullable field null; loadProfile and the observer fill
     * them in later.
     */
    val mutableUiState = MutableStateFlow(
        AccountUiState(false, false, null, null, null, false, false, false)
    )
    val uiState: StateFlow<AccountUiState> = mutableUiState.asStateFlow()

    /**
     * The channel has no buffer, so trySend in onEvent hands over an action only while a collector
     * is waiting on events; otherwise that action is not delivered.
     */
    val eventChannel = Channel<AccountAction>()
    val events: Flow<AccountAction> =
        eventChannel.receiveAsFlow()

    /**
     * loadProfile runs synchronously, so id and email are in the state before the background
     * observer starts.
     */
    init {
        analytics.logEvent(AnalyticsEvent("account_settings_screen_shown"))
        loadProfile()

        viewModelScope.launch(Dispatchers.Default) {
            loadAccountData()
        }
    }

    fun loadProfile() {

        // The shared PlacementStore is set to Profile every time the profile is loaded.
        sessionRepository.authPlacement = AuthPlacement.Profile

        val oldUserId = authRepository.getUserId()

        // This stays null when no user is signed in.
        val email = authRepository.auth.currentUser?.email

        // copy keeps the loading, popup and error fields that the observer or onEvent may have
        // set.
        mutableUiState.update { currentState ->
            currentState.copy(
                oldUserId = oldUserId,
                email = email
            )
        }
    }

    private suspend fun loadAccountData() {
        ObserveStateCoroutine(this).run()
    }

    suspend fun logoutCoroutine() = LogoutCoroutine(this).run()

    // Guests are deleted at once; a registered account is sent to re-authentication first.
    suspend fun deleteAccountCoroutine() = AccountCheckCoroutine(this).run()

    /**
     * Each await suspends until its remote removal finishes, and a failed task throws there. That
     * stops the sequence and leaves the later branches and the auth account in place.
     */
    suspend fun deleteAccount() {
        // 1. Сбрасываем флаг в настройках
        preferencesRepository.setFlag(isSubscribed = false)

        // 2. Удаляем профиль пользователя из Realtime Database
        userRepository.userReference().removeValue().await()

        // 3. Стираем данные ежедневной задачи в Firebase
        firebaseDailyChallengeRepository.getUserRef().removeValue().await()

        // 4. Удаляем данные игр пользователя
        gameRepository.clearUserData()

        // Tests and results are both keyed by the id testRepository reports, not by the id used
        // for the feedback branch below.
        testRepository.testsReference(testRepository.getCurrentUserId())
            .removeValue().await()

        testRepository.resultsReference(testRepository.getCurrentUserId())
            .removeValue().await()

        // 5. Вытаскиваем авторизованного юзера, чтобы стереть его feedback
        val currentUser = feedbackRepository.authRepository.auth.currentUser

        // The feedback branch is removed only when a user is signed in; otherwise this step is
        // skipped.
        currentUser?.uid?.let { userId ->
            // Стираем ветку Feedback в базе данных
            feedbackRepository.feedbackRef(userId).removeValue().await()
        }

        // 6. В самую последнюю очередь удаляем сам аккаунт
        authRepository.deleteAccount()
        // This is reached only when every removal above returned without throwing.
        analytics.logEvent(AnalyticsEvent("delete_account_success"))
    }

    // The account settings screen's clicks.
    fun onEvent(event: AccountEvent) {
        // Navigation actions are sent without suspending. Logout and delete need two steps: a
        // first click opens a popup, and the confirm event starts the work.
        when (event) {
            is AccountEvent.EventBack -> eventChannel.trySend(Login)
            is AccountEvent.EventCreateAccount -> {
                analytics.logEvent(AnalyticsEvent("create_account_button_clicked"))
                eventChannel.trySend(CreateAccount)
            }

            is AccountEvent.EventChangePassword -> {
                analytics.logEvent(AnalyticsEvent("change_password_button_clicked"))
                eventChannel.trySend(ChangePassword)
            }

            is AccountEvent.EventLogOut ->
                if (!mutableUiState.value.showLogoutPopup) {
                    // The guard above ignores repeat taps while the popup is open, so the click is
                    // logged once per popup.
                    analytics.logEvent(AnalyticsEvent("log_out_button_clicked"))
                    mutableUiState.update {
                        it.copy(showLogoutPopup = true)
                    }
                }

            is AccountEvent.EventLogOutDismiss -> mutableUiState.update {
                it.copy(showLogoutPopup = false)
            }

            is AccountEvent.EventLogOutConfirm -> {
                mutableUiState.update {
                    it.copy(showLogoutPopup = false)
                }
                try {
                    Logger.i()
                    // loading is set before the launch, so the screen shows progress at once;
                    // launch returns immediately and the logout runs on IO.
                    mutableUiState.update { it.copy(loading = true, showLogoutPopup = false) }
                    viewModelScope.launch(Dispatchers.IO) { logoutCoroutine() }
                } catch (exception: Exception) {
                    mutableUiState.update { it.copy(loading = false, error = ErrorInfo(exception.message)) }
                    exception.toString()
                    Logger.i()
                }
            }

            is AccountEvent.EventDeleteAccount ->
                if (!mutableUiState.value.showDeletePopup) {
                    analytics.logEvent(AnalyticsEvent("delete_account_button_clicked"))
                    mutableUiState.update {
                        it.copy(showDeletePopup = true)
                    }
                }

            is AccountEvent.EventDeleteConfirm -> {
                // Loading and popup change in one update, so no frame shows the popup closed
                // without progress.
                mutableUiState.update {
                    it.copy(loading = true, showDeletePopup = false)
                }
                viewModelScope.launch(Dispatchers.IO) { deleteAccountCoroutine() }
            }

            is AccountEvent.EventDeleteDismiss ->
                mutableUiState.update {
                    it.copy(showDeletePopup = false)
                }

            is AccountEvent.EventErrorDismiss ->
                mutableUiState.update {
                    // Clearing the error is the only way error returns to null here.
                    it.copy(error = null)
                }
        }
    }
}
