/*
 * Drives the short onboarding quiz. The first init block builds the ordered screen list from
 * remote config and the training catalog, and the state starts on the first of those screens. Each
 * answer enters through setEvent, which stores it, logs it against the current screen and then
 * calls advanceToNextScreen. Advancing moves the index, updates the progress and starts a timer
 * that can open a paywall on two fixed screens; on the last screen it saves the result instead.
 * Logging, state updates and the paywall timer all read currentIndex, so the index must change
 * only after the answer for that screen is handled.
 */
package com.norririx.selbevex.onboarding.shortquiz

import app.analytics2.AnalyticsHub
import app.onboarding.state.UiState2
import app.remoteconfig.RemoteConfigRepository
import app.sync.BillingRepository
import app.sync.DailyChallengeRepository2
import app.sync.FeedbackRepository
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import app.ui.option.AgeRange
import app.ui.option.Gender2
import app.survey.question.SurveyQuestion
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.config.model.OnboardingConfig
import com.norririx.selbevex.data.model.OnboardingType
import com.norririx.selbevex.data.model.PaywallPlacement
import com.norririx.selbevex.onboarding.navigation.Paywall
import events.Event2
import survey.TrainingCatalog
import util.onboardingAnswerEvent
import app.onboarding.state.AgeSelected
import app.onboarding.state.GenderSelected
import app.onboarding.state.SetUserAge
import app.onboarding.state.SetUserName
import app.onboarding.state.Submit
import app.ui.option.TextOption
import app.util.getLocalizedString
import java.util.Locale
import onboarding.AgeSelected as AgeRangeSelected
import onboarding.OnItemSelected
import onboarding.OnboardingEvent
import survey.premiumPrompt
import survey.saveSurveyResult
import survey.saveUserValue
import survey.surveyStartup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class SurveyViewModel(
    internal val userRepository: UserSyncRepository,
    internal val feedbackRepository: FeedbackRepository,
    remoteConfig: RemoteConfigRepository,
    internal val prefs: PreferenceStore,
    internal val analytic: AnalyticsHub,
    internal val billingRepository: BillingRepository,
    internal val dailyTrainingRepository: DailyChallengeRepository2,
    application: Application
) : AndroidViewModel(application) {
    internal val screens: List<SurveyQuestion>

    init {
        val json = remoteConfig.remoteConfig.getString("onboarding_screens_v2")
        // Enabled entries are ordered by position and reduced to their ids: c at position 0, a at
        // 2 and a disabled b at 1 give [c, a].
        val workingScreens = OnboardingConfig.fromJson(json)
            .screens
            .filter { it.enabled }
            .sortedBy { it.position }
            .map { it.screenId }
        // An empty or fully disabled config falls back to every catalog program. Otherwise only
        // catalog entries listed in the config remain, in config order: ids [c, a] keep programs c
        // and a, sorted c then a. Config ids missing from the catalog are ignored; if none remain,
        // every catalog program is used.
        screens =
            if (workingScreens.isEmpty()) TrainingCatalog.programs
            else TrainingCatalog.programs
                .filter { workingScreens.contains(it.key) }
                .sortedBy { workingScreens.indexOf(it.key) }
                .ifEmpty { TrainingCatalog.programs }
    }

    /**
     * Zero-based position in screens; advanceToNextScreen raises it by one at a time and never
     * moves it past the last index.
     */
    internal var currentIndex = 0
    internal var ageRange = AgeRange.Range1
    private var userLevel = Gender2.Unknown
    /**
     * Computed on first read, which happens in the _uiState initializer below. screens is assigned
     * in the first init block, and that block runs earlier because initializers run in declaration
     * order.
     */
    private val totalScreens by lazy { screens.size }

    /**
     * Progress counts the current screen: index 0 of 20 screens gives 1/20 = 0.05, and the last
     * screen gives 1.0.
     */
    internal val _uiState = MutableStateFlow(
        UiState2(
            progress = (currentIndex + 1).toFloat() / totalScreens,
            showProgress = currentIndex < totalScreens,
            question = screens[currentIndex],
            ageRange = ageRange,
            age = -1,
            userName = "",
            goals = emptyList(),
            abilities = emptyList(),
            gender = userLevel
        )
    )
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Default capacity, so trySend of OpenPaywall is delivered only when a collector is waiting on
     * events.
     */
    internal val eventChannel = Channel<SurveyEvent>()
    val events = eventChannel.receiveAsFlow()

    init {
        analytic.logEvent(
            Event2(
                name = "onboarding_started",
                params = mapOf("onboarding_type" to OnboardingType.QUIZ_SHORT.type)
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            // Paywall products are prefetched unless onboarding was completed before.
            if (!prefs.storage.isOnboardingShown()) {
                billingRepository.client.refreshProducts()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            surveyStartup()
        }
    }

    fun trackAnswer(answer: String) {
        // Reads the screen at currentIndex, so an answer must be logged before advancing; setEvent
        // keeps that order, which ties each answer to the screen it was given on.
        val question = screens[currentIndex]
        // The step is one-based, and the answer is lowercased with spaces turned into underscores:
        // Build Muscle on index 2 logs step 3 with build_muscle.
        val event = onboardingAnswerEvent(
            currentIndex + 1,
            OnboardingType.QUIZ_SHORT.type,
            question.key,
            answer.lowercase().replace(" ", "_")
        )
        analytic.logEvent(event)
    }

    fun advanceToNextScreen() {
        // On the last screen the index is not advanced: the answers are saved to the user record,
        // and the saved result decides which closing event is sent.
        if (currentIndex == screens.size - 1) {
            viewModelScope.launch(Dispatchers.IO) {
                // The index stays on the last screen while saving, so a second call there launches
                // another save.
                saveSurveyResult()
            }
            return
        }

        currentIndex++

        _uiState.update {
            // Index 8 of 20 screens gives progress 9/20 = 0.45.
            it.copy(
                question = screens[currentIndex],
                progress = (currentIndex + 1).toFloat() / totalScreens,
                showProgress = currentIndex < totalScreens
            )
        }

        // Every advance starts its own 10-second timer. A paywall opens only if the user is then
        // still on the screen this advance showed, and it is the 9th (index 8) or 18th (index 17).
        val shownIndex = currentIndex
        viewModelScope.launch(Dispatchers.Default) {
            val delayMs = 10L.seconds.inWholeMilliseconds
            delay(delayMs)
            // A later advance changes currentIndex, so this older timer returns without opening a
            // paywall.
            if (currentIndex != shownIndex) return@launch
            val paywallPlacement = when (currentIndex) {
                8 -> PaywallPlacement.ONBOARDING_1.placement
                17 -> PaywallPlacement.ONBOARDING_2.placement
                else -> return@launch
            }
            val paywallRoute = Paywall(paywallPlacement)
            eventChannel.trySend(SurveyEvent.OpenPaywall(paywallRoute))
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Launched on each advance that does not start on the last screen, separately from the
            // paywall timer.
            premiumPrompt()
        }
    }

    fun setEvent(event: OnboardingEvent) {
        // Captured before any update, so Submit checks the key of the screen being answered;
        // advanceToNextScreen runs only afterwards.
        val question = screens[currentIndex]
        // Each answer is kept in the state and logged, then the next screen follows.
        when (event) {
            is AgeSelected -> selectAgeRange(event.age)
            is AgeRangeSelected -> selectAgeRange(event.age)
            is GenderSelected -> {
                _uiState.update { it.copy(gender = event.gender) }
                trackAnswer(event.gender.name)
            }
            is SetUserAge -> {
                _uiState.update { it.copy(age = event.age) }
                trackAnswer(event.age.toString())
            }
            is SetUserName -> {
                _uiState.update { it.copy(userName = event.name) }
                // The name is saved through saveUserValue but is not passed to trackAnswer.
                viewModelScope.launch(Dispatchers.IO) { saveUserValue(event.name) }
            }
            is Submit -> {
                // Only TextOption answers are kept; answers of any other type are left out of both
                // the state and the log.
                val options = event.answers.filterIsInstance<TextOption>()
                // Only the goal and abilities screens store the selection in the state; on any
                // other key the answer is only logged.
                when (question.key) {
                    "goal" -> _uiState.update { it.copy(goals = options) }
                    "abilities" -> _uiState.update { it.copy(abilities = options) }
                }
                // Texts are resolved in English and joined with commas, so lose weight and sleep
                // better are logged as lose_weight,sleep_better.
                trackAnswer(options.joinToString(",") { englishText(it.text) })
            }
            is OnItemSelected -> trackAnswer(englishText(event.option.text))
        }
        advanceToNextScreen()
    }

    private fun selectAgeRange(range: AgeRange) {
        // The choice is kept in this field as well as in the state, and only the fixed label from
        // ageRangeLabel is logged, not the enum name.
        ageRange = range
        _uiState.update { it.copy(ageRange = range) }
        trackAnswer(ageRangeLabel(range))
    }

    /**
     * Resolves the resource in English, so logged answers match whatever language the device uses.
     */
    private fun englishText(resId: Int) =
        getLocalizedString(getApplication(), resId, Locale.ENGLISH)

    companion object {
        // A when expression with no else branch, so a new AgeRange value fails to compile until it
        // gets a label here.
        fun ageRangeLabel(ageRange: AgeRange) =
            when (ageRange) {
                AgeRange.Range1 -> "18-29"
                AgeRange.Range2 -> "30-49"
                AgeRange.Range3 -> "50-65"
                AgeRange.Range4 -> "65+"
            }
    }
}
