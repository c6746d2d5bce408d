package com.norririx.selbevex.onboarding.shortquiz

import app.analytics2.AnalyticsHub
import app.onboarding.state.UiState2
import app.remoteconfig.RemoteConfigRepository
import app.sync.BillingRepository
import app.sync.DailyChallengeRepository
import app.sync.FeedbackRepository
import app.sync.PreferenceStore
import app.sync.UserRepository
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
    private val userRepository: UserRepository,
    private val feedbackRepository: FeedbackRepository,
    remoteConfig: RemoteConfigRepository,
    private val prefs: PreferenceStore,
    private val analytic: AnalyticsHub,
    private val billingRepository: BillingRepository,
    private val dailyTrainingRepository: DailyChallengeRepository,
    application: Application
) : AndroidViewModel(application) {
    private val screens: List<SurveyQuestion>

    init {
        val json = remoteConfig.config.getString("onboarding_screens_v2")
        val workingScreens = OnboardingConfig.fromJson(json)
            .screens
            .filter { it.enabled }
            .sortedBy { it.order }
            .map { it.screenId }
        // An empty or fully disabled config falls back to every catalog program. Otherwise only
        // catalog entries listed in the config remain, in config order: ids [c, a] keep programs c
        // and a, sorted c then a. Config ids missing from the catalog are ignored.
        screens =
            if (workingScreens.isEmpty()) TrainingCatalog.programs
            else TrainingCatalog.programs
                .filter { workingScreens.contains(it.key) }
                .sortedBy { workingScreens.indexOf(it.key) }
    }

    /**
     * These are declared after the first init block and before _uiState. Kotlin runs initializers
     * in order, so screens is already set when the initial state reads screens[currentIndex].
     */
    private var currentIndex = 0
    private var ageRange = AgeRange.Range1
    private var userLevel = Gender2.Unknown
    private val totalScreens by lazy { screens.size }

    /**
     * Progress counts the current screen. The first of 10 screens gives (0 + 1) / 10 = 0.1.
     */
    private val _uiState = MutableStateFlow(
        UiState2(
            progress = (currentIndex + 1).toFloat() / totalScreens,
            showProgress = currentIndex < totalScreens,
            question = screens[currentIndex],
            selectedAgeRange = ageRange,
            selectedAgeRangeIndex = -1,
            etIncome = "",
            programsToDisplay = emptyList(),
            trustContactDetails = emptyList(),
            principalState = userLevel
        )
    )
    val uiStateFlow = _uiState.asStateFlow()

    private val eventChannel = Channel<SurveyEvent>()
    val events = eventChannel.receiveAsFlow()

    init {
        analytic.logEvent(
            Event2(
                name = "onboarding_started",
                params = mapOf("onboarding_type" to OnboardingType.QUIZ_SHORT.type)
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            // Paywall products are prefetched unless the stored state is COMPLETED.
            if (prefs.getState() != SchState.COMPLETED) {
                billingRepository.getPaywallProducts()
            }
        }
    }

    fun trackAnswer(answer: String) {
        val question = screens[currentIndex]
        // The step number is 1-based. "Every day" is logged as "every_day".
        val event = onboardingAnswerEvent(
            currentIndex + 1,
            OnboardingType.QUIZ_SHORT.type,
            question.key,
            answer.lowercase().replace(" ", "_")
        )
        analytic.logEvent(event)
    }

    fun advanceToNextScreen() {
        // On the last screen the index is not advanced. The screen count decides which closing
        // event is sent.
        if (currentIndex == screens.size - 1) {
            viewModelScope.launch {
                // Five screens may end with a review request, but only if the user has none and
                // the repository allows it. Eight screens end with a push prompt if no habits are
                // scheduled yet. Anything else sends Finish.
                val isReview = totalScreens == 5
                val isTraining = totalScreens == 8

                val currentReview = userRepository.getUser().value
                val alreadyHasReview = (currentReview.review != null)
                val alreadyHasTrainings = currentReview.scheduledHabits.isNotEmpty()

                if (isReview && !alreadyHasReview && feedbackRepository.shouldRequestReview()) {
                    eventChannel.send(SurveyEvent.RequestReview)
                    return@launch
                }

                if (isTraining && !alreadyHasTrainings) {
                    eventChannel.send(SurveyEvent.RequestPushNotification)
                    return@launch
                }

                eventChannel.send(SurveyEvent.Finish)
            }
            return
        }

        currentIndex++

        _uiState.update {
            it.copy(
                question = screens[currentIndex],
                progress = (currentIndex + 1).toFloat() / totalScreens,
                showProgress = currentIndex < totalScreens
            )
        }

        // Every advance starts its own 10-second timer. currentIndex is read when the timer fires,
        // not when it starts. A paywall opens only if the user is then on the 9th (index 8) or
        // 18th (index 17) screen.
        viewModelScope.launch(Dispatchers.Default) {
            val delayMs = 10L.seconds.inWholeMilliseconds
            delay(delayMs)
            val paywallPlacement = when (currentIndex) {
                8 -> PaywallPlacement.ONBOARDING_1.placement
                17 -> PaywallPlacement.ONBOARDING_2.placement
                else -> return@launch
            }
            val paywallRoute = Paywall(paywallPlacement)
            eventChannel.trySend(SurveyEvent.OpenPaywall(paywallRoute))
        }
    }

    companion object {
        fun ageRangeLabel(ageRange: AgeRange) =
            when (ageRange) {
                AgeRange.Range1 -> "18-29"
                AgeRange.Range2 -> "30-49"
                AgeRange.Range3 -> "50-65"
                AgeRange.Range4 -> "65+"
            }
    }
}
