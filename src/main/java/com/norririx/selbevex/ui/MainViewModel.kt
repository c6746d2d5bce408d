/*
 * Chooses the app's start screen (Home, Onboarding or Welcome) and publishes it through a
 * StateFlow that starts with no destination. parseDeeplink reads the resolved deep link and picks
 * one of three flows: custom-token login, desktop premium (which then runs the organic flow), or
 * the organic flow for everything else. Each flow combines sign-in state, whether a local user
 * exists, premium from several sources and the stored onboarding-shown flag. Before the UI state
 * is updated, each flow may sign the user in or out, copy local data to the cloud and set billing
 * readiness.
 */
package com.norririx.selbevex.ui

import app.analytics2.AnalyticsHub
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.attribution.CustomLogin
import app.attribution.PremiumLogin
import app.auth.navigation.WelcomeRoute
import com.norririx.selbevex.data.model.OnboardingType
import com.norririx.selbevex.data.model.UserModel
import com.norririx.selbevex.onboarding.navigation.Onboarding
import com.norririx.selbevex.onboarding.navigation.OnboardingOptions
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.debuglog.DebugLogUploader
import events.Event
import app.lobby.HomeRoute
import app.host.UiState
import app.host.MainViewModelStateLambda
import app.host.MainViewModelAnalyticsLambda
import app.host.SaveInstallTimeCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.Logger as AppLogger
import analytics.properties.GeneralProperty
import analytics.properties.UserProperty
import app.remoteconfig.RemoteConfigRepository
import app.sync.AuthRepository
import app.sync.BillingRepository
import app.sync.CloudSyncManager
import app.sync.DailyChallengeRepository2
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.PremiumChecker
import app.sync.UserSyncRepository

/**
 * The repositories are shared with the screens: billing readiness, the deep-link premium flag and
 * the session's onboarding type are written here and read from these objects elsewhere.
 */
class MainViewModel(
    val billingRepository: BillingRepository,
    val remoteConfig: RemoteConfigRepository,
    private val userRepository: UserSyncRepository,
    private val deepLinkRepository: PremiumChecker,
    private val prefsRepository: PreferenceStore,
    val sessionRepository: PlacementStore,
    private val transferDataRepository: CloudSyncManager,
    @JvmField internal val authRepository: AuthRepository,
    private val dailyRepository: DailyChallengeRepository2,
    private val analytics: AnalyticsHub,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * startDestination stays null until one of the start flows sets it. The onboarding options set
     * here are replaced by createOnboardingOptions whenever a destination is chosen.
     */
    @JvmField internal val _uiState = MutableStateFlow(
        UiState(
            hasInternet = true,
            startDestination = null,
            onboardingOptions = OnboardingOptions(
                startDestination = HomeRoute,
                isOnBoardingShown = false,
                onboardingType = OnboardingType.QUIZ_SHORT
            )
        )
    )
    /**
     * A read-only view of the state; only this class and same-module code through _uiState can
     * change it.
     */
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Each launch runs on Dispatchers.IO independently of the others and of the start flows, so
     * none of them can rely on another having finished.
     */
    init {
        // At each launch: the billing connection opens, the install time is stored and the
        // launch is counted (the profile's streak).
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelAnalyticsLambda(this, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(Dispatchers.IO) { SaveInstallTimeCoroutine(this@MainViewModel).invoke(this) }
        viewModelScope.launch(Dispatchers.IO) { sessionRepository.incrementLaunchCount() }
    }

    /**
     * Without a connection and a signed-in user only hasInternet is cleared; otherwise it is set,
     * and the start flow runs when no start destination is chosen yet.
     */
    suspend fun loadStartDestination(hasInternet: Boolean) {
        // The cast adapts the lambda object to the block type that withContext expects, and the
        // work runs on the main dispatcher.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, MainViewModelStateLambda(null, this, hasInternet) as suspend CoroutineScope.() -> Unit)
    }

    private suspend fun processLogin(token: String, isOnboardingShown: Boolean) {
        val currentUser = authRepository.auth.currentUser
        // The `!= true` comparison counts a missing user as real: with currentUser null,
        // isAnonymous is null, and null != true gives true, so no token login happens.
        val isRealUser = currentUser?.isAnonymous != true
        // Only an anonymous user without premium signs in with the deep link token
        val needLogin = !isRealUser && billingRepository.ready.value == false
        if (needLogin) {
            // authenticate logs out before signing in with the token. The transfer therefore sees
            // the new sign-in state, not the old anonymous one.
            authenticate(token)
            transferDataToFirebase(
                isRealUser = authRepository.isUserSignedIn(),
                isLocalUserExists = userRepository.checkLocalUserExist(),
            )
            updateUiState(isOnboardingShown = isOnboardingShown)
        } else {
            // A non-anonymous user, or an anonymous one while billing is ready, is logged out here
            // and sent to Onboarding. Their stored data is not transferred.
            setData(isOnboardingShown = isOnboardingShown)
        }
    }

    /**
     * Runs the auth logout first and then resets the stored flags and the session. updateUiState
     * sets setFlag(true) for premium users, and this clears it again.
     */
    private suspend fun logout() {
        val content = "MainViewModel logout"
        Firebase.crashlytics.log(content)
        DebugLogUploader.log(content)
        authRepository.logout()
        prefsRepository.setFlag(false)
        prefsRepository.clearFlag(false)
        sessionRepository.resetSession()
        analytics.logEvent(Event("log_out_success"))
    }

    private suspend fun setData(isOnboardingShown: Boolean) {
        logout()
        // Unlike the error path of processOrganic, this switches to Main before updating the
        // state.
        withContext(Dispatchers.Main) {
            _uiState.update {
                it.copy(
                    startDestination = Onboarding,
                    onboardingOptions = createOnboardingOptions(isPremium = isOnboardingShown)
                )
            }
        }
    }

    private suspend fun authenticate(token: String) {
        logout()
        authRepository.signInWithDeepLinkToken(token = token)
    }

    /**
     * The isPremium argument only feeds isOnBoardingShown. Every caller passes the stored
     * onboarding-shown flag, not a premium value.
     */
    private fun createOnboardingOptions(isPremium: Boolean): OnboardingOptions {
        return OnboardingOptions(
            startDestination = HomeRoute,
            isOnBoardingShown = isPremium,
            onboardingType = sessionRepository.onboardingType
        )
    }

    suspend fun processCustomLogin(token: String) {
        // isPremium() is called twice, so the logged value and the value stored in deepLinkPremium
        // come from separate calls.
        val isPremium = deepLinkRepository.isPremium()
        DebugLogUploader.log("[SelbeVex] MainViewModel processCustomLogin deepLinkPremium = $isPremium")
        billingRepository.deepLinkPremium.value = deepLinkRepository.isPremium()
        Firebase.crashlytics.log("MainViewModel processCustomLogin before isOnboardingShown")
        // This is read before the try block so the catch block can still build the fallback state.
        val isOnboardingShown = prefsRepository.storage.isOnboardingShown()
        try {
            val isUserSignedIn = authRepository.isUserSignedIn()
            // An existing session goes through processLogin, which may log out or re-authenticate.
            // Without a session, the token sign-in happens directly.
            if (isUserSignedIn) {
                processLogin(token = token, isOnboardingShown = isOnboardingShown)
            } else {
                signInAndHandleUser(token = token, isOnboardingShown = isOnboardingShown)
            }
        } catch (e: Throwable) {
            AppLogger.i("processCustomLogin e = $e")
            // On any failure, updateUiState picks Home or Onboarding from the stored user. An
            // exception thrown inside it is not caught here.
            withContext(Dispatchers.Main) {
                updateUiState(isOnboardingShown = isOnboardingShown)
            }
        }
    }

    /**
     * This only records deep-link premium before the organic flow, which asks deepLinkRepository
     * again when it decides the destination.
     */
    suspend fun processDesktopPremium() {
        val isPremium = deepLinkRepository.isPremium()
        DebugLogUploader.log("[SelbeVex] MainViewModel processDesktopPremium deepLinkPremium = $isPremium")
        billingRepository.deepLinkPremium.value = deepLinkRepository.isPremium()
        processOrganic()
    }


    suspend fun processOrganic() {
        DebugLogUploader.log("[SelbeVex] MainViewModel processOrganic 11111")
        DebugLogUploader.log("[SelbeVex] MainViewModel processOrganic ${authRepository.getUserId()}")
        Firebase.crashlytics.log("MainViewModel processOrganic")
        // The onboarding flag and options are computed before the try block so both the success
        // path and the error path can publish them.
        val isOnboardingShown = prefsRepository.storage.isOnboardingShown()
        val onboardingOptions = createOnboardingOptions(isPremium = isOnboardingShown).apply {
            AppLogger.i("createOnboardingOptions $this")
        }
        analytics.setUserId(authRepository.getUserId())
        DebugLogUploader.log("[SelbeVex] MainViewModel processOrganic 222222")
        try {
            val isLocalUserExists = userRepository.checkLocalUserExist()
            DebugLogUploader.log("[SelbeVex] MainViewModel processOrganic 3333333")
            DebugLogUploader.log("[SelbeVex] MainViewModel processOrganic $isLocalUserExists")
            val isDeepLinkPremium: Boolean = deepLinkRepository.isPremium()
            // A missing user, or a user without premium data, counts as not premium unless the
            // deep link grants premium.
            val isPremium = isDeepLinkPremium || userRepository.fetchUser()?.premium?.hasPremium == true
            billingRepository.setReady(isPremium)
            delay(500)
            // The value set above is read back after the 500 ms delay, so a change made by another
            // writer in that time is seen here. If the value is not a Boolean, the cast throws and
            // the catch block publishes WelcomeRoute.
            val isRemotePremium = billingRepository.ready.value as Boolean
            val isPremiumDest = isRemotePremium || isPremium
            DebugLogUploader.log("[SelbeVex] MainViewModel processOrganic premium = $isPremiumDest, obShown = $isOnboardingShown, desktopPremium = $isPremium")
            DebugLogUploader.log("[SelbeVex] MainViewModel processOrganic isAuthorized = ${authRepository.isUserSignedIn()}, localUserExist = $isLocalUserExists")
            // Example: deep-link premium alone gives isPremium true, so the route is Home even on
            // a fresh install. Remote-only premium with no local user and onboarding not yet shown
            // falls through: signed in gives Onboarding, otherwise Welcome.
            val deeplinkDestination = when {
                isPremiumDest && (isOnboardingShown || isLocalUserExists || isPremium) -> HomeRoute

                authRepository.isUserSignedIn() || isLocalUserExists -> Onboarding

                else -> WelcomeRoute
            }
            // The Welcome route skips the data transfer and loading today's games.
            if (deeplinkDestination != WelcomeRoute) {
                val isAuthorized = authRepository.isUserSignedIn()
                transferDataToFirebase(isAuthorized, isLocalUserExists)
                dailyRepository.loadTodayGames()
            }
            DebugLogUploader.log("[SelbeVex] MainViewModel processOrganic route = $deeplinkDestination, desktopPremium = $isPremium")
            withContext(Dispatchers.Main) {
                _uiState.update {
                    it.copy(
                        startDestination = deeplinkDestination,
                        onboardingOptions = onboardingOptions
                    )
                }
            }
        } catch (e: Throwable) {
            DebugLogUploader.log("[SelbeVex] MainViewModel processOrganic error $e")
            // MutableStateFlow.update is atomic, so this error path can update the state from the
            // current dispatcher.
            _uiState.update {
                it.copy(
                    startDestination = WelcomeRoute,
                    onboardingOptions = onboardingOptions
                )
            }
        }
    }

    private suspend fun signInAndHandleUser(token: String, isOnboardingShown: Boolean) {
        DebugLogUploader.log("[SelbeVex] MainViewModel signInAndHandleUser")
        authRepository.signInWithDeepLinkToken(token)
        // Sign-in state is checked after a fixed wait. If sign-in has not finished, the transfer
        // below signs in anonymously when a local user exists.
        delay(500)
        val isRealUser = authRepository.isUserSignedIn()
        val isLocalUserExists = userRepository.checkLocalUserExist()
        transferDataToFirebase(isRealUser, isLocalUserExists)
        updateUiState(isOnboardingShown)
    }

    /**
     * Does nothing without a local user. Without a signed-in user, it first creates an anonymous
     * account and saves a fresh profile for it. Progress, test progress and then the user are
     * synced, in that order.
     */
    suspend fun transferDataToFirebase(isRealUser: Boolean, isLocalUserExists: Boolean) {
        DebugLogUploader.log("[SelbeVex] transferDataToFirebase authorized = $isRealUser, localUserExist = $isLocalUserExists")
        if (isLocalUserExists) {
            if (!isRealUser) {
                authRepository.loginAnonymously()
                delay(500)
                DebugLogUploader.log("[SelbeVex]  transferDataToFirebase signInAnonymously ${authRepository.getUserId()}")
                // Platform 0 is not 2, so the property below always reports "mobile" for these
                // anonymous profiles.
                val user = UserModel().copy(
                    id = authRepository.getUserId(),
                    email = "",
                    platform = 0
                )
                userRepository.saveUser(user)
                analytics.setUserProperty(
                    UserProperty("platform", if (user.platform == 2) "desktop" else "mobile")
                )
                analytics.setUserId(authRepository.getUserId())
            }
            transferDataRepository.syncProgress()
            transferDataRepository.syncTestProgress()
            transferDataRepository.syncUser()
        }
    }

    private suspend fun updateUiState(isOnboardingShown: Boolean) {
        // Premium here comes only from the stored user profile; deep-link premium and billing are
        // not consulted. A null model gives a non-premium state with an empty user id.
        val model: UserModel? = userRepository.fetchUser()

        val isPremium = model?.premium?.hasPremium == true
        billingRepository.setReady(isPremium)
        analytics.setUserId(model?.id ?: "")
        model?.let {
            analytics.setUserProperties(
                GeneralProperty(
                    email = it.email ?: "",
                    age = it.age,
                    ageGroup = it.rangeAge,
                    gender = it.gender?.type,
                    productId = it.premium?.sku,
                    isPremium = isPremium,
                    platform = it.platform,
                )
            )
        }
        analytics.setCohortProperties()
        // This path never yields WelcomeRoute: a premium user goes Home and everyone else goes to
        // Onboarding.
        val destination = if (isPremium) HomeRoute else Onboarding
        Firebase.crashlytics.log("MainViewModel updateUiState route = $destination")
        if (isPremium) {
            prefsRepository.setFlag(true)
        }
        _uiState.update {
            it.copy(
                startDestination = destination,
                onboardingOptions = createOnboardingOptions(isPremium = isOnboardingShown)
            )
        }
    }

    companion object {
        /**
         * An extension declared inside the class, so it can reach the private deepLinkRepository.
         * Any deep link other than PremiumLogin or CustomLogin, whatever resolveDeepLink returns,
         * falls to the organic flow.
         */
        suspend fun MainViewModel.parseDeeplink() {
            val model = deepLinkRepository.resolveDeepLink()
            DebugLogUploader.log("[SelbeVex] MainViewModel parseDeeplink payload $model")
            when (model) {
                is PremiumLogin -> {
                    processDesktopPremium()
                }

                is CustomLogin -> {
                    processCustomLogin(token = model.token)
                }

                else -> {
                    processOrganic()
                }
            }
        }
    }
}
