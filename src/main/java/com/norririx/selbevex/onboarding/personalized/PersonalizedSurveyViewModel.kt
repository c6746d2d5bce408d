/*
 * Runs the personalized onboarding survey from a fixed list of fourteen screens, a state flow that
 * the UI renders and a channel of survey events. setEvent stores each answer into the UI state, in
 * the field picked by the current question's key, and then launches surveyCompletionJob on the IO
 * dispatcher to go on. currentIndex and selectedAgeRange are mutable fields kept beside the flow.
 * The initial state shows the first question with one step of progress.
 */
package com.norririx.selbevex.onboarding.personalized

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsHub
import app.events6.surveyCompletionJob
import app.onboarding.state.AgeSelected
import app.onboarding.state.SetUserName
import app.onboarding.state.Submit
import app.remoteconfig.RemoteConfigRepository
import app.survey.question.CambridgeQuestion
import app.survey.question.MindGrowthQuestion
import app.survey.question.ObAgeQuestion
import app.survey.question.PersonalizedCreatingPlanQuestion
import app.survey.question.PersonalizedPlanBenefitsQuestion
import app.survey.question.PersonalizedPlanQuestion
import app.survey.question.ResponseStatsQuestion
import app.survey.question.SocialProofQuestion
import app.survey.question.SurveyQuestion
import app.sync.BillingRepository
import app.sync.DailyChallengeRepository2
import app.sync.FeedbackRepository
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import app.ui.option.AgeRange
import app.ui.option.Gender
import app.ui.option.TextOption
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import events.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.AgeSelected as AgeRangeSelected
import onboarding.OnItemSelected
import onboarding.OnboardingEvent
import onboarding.PersonalizedPlan
import onboarding.SurveyEvent
import onboarding.UiState2
import survey.TrainingCatalog
import com.norririx.selbevex.data.model.OnboardingType

/**
 * The personalized onboarding: the gender screen with its interest chart, a few of the quiz
 * questions and the plan pages. surveyCompletionJob moves through the questions and ends it.
 */
class PersonalizedSurveyViewModel(
    internal val userSyncRepository: UserSyncRepository,
    internal val dailyChallengeRepository: DailyChallengeRepository2,
    internal val feedbackRepository: FeedbackRepository,
    remoteConfig: RemoteConfigRepository,
    internal val preferenceStore: PreferenceStore,
    internal val analytics: AnalyticsHub,
    internal val billingManager: BillingRepository,
    dailyChallengeRepository2: DailyChallengeRepository2,
    internal val application: Application,
) : AndroidViewModel(application) {

    /**
     * The illustration of the gender screen, from the remote config mode.
     */
    val gender: Gender = Gender.from(remoteConfig.getPersonalizedOnboardingConfig().mode)

    /**
     * The list order is the screen order. The six catalog entries are looked up by key when the
     * object is built, and first throws NoSuchElementException if TrainingCatalog lacks a key.
     * Those keys must match the keys in setEvent's when, or their answers are dropped.
     */
    internal val questions: List<SurveyQuestion> = listOf(
        ObAgeQuestion.OB_AGE,
        catalogQuestion("goal"),
        MindGrowthQuestion.SUMMARY_GROWTH,
        catalogQuestion("peak_productivity"),
        SocialProofQuestion.SOCIAL_PROOF,
        catalogQuestion("use_brain"),
        ResponseStatsQuestion.OB_RESPONSES_STATS,
        catalogQuestion("concentration_level"),
        CambridgeQuestion.OB_CAMBRIDGE,
        PersonalizedCreatingPlanQuestion.OB_CREATING,
        catalogQuestion("problem_solving"),
        catalogQuestion("perfect_day"),
        PersonalizedPlanQuestion.OB_PERSONALIZED_PLAN,
        PersonalizedPlanBenefitsQuestion.OB_PLAN_BENEFITS,
    )
    /**
     * With fourteen questions, the first screen's progress is 1/14, about 0.07.
     */
    internal val totalQuestions = lazy { questions.size }
    /**
     * setEvent reads questions[currentIndex], so the index must stay within 0..13 or setEvent
     * throws.
     */
    internal var currentIndex = 0
    internal var selectedAgeRange = AgeRange.Range1

    internal val uiState = MutableStateFlow(
        UiState2(
            progress = 1f / totalQuestions.value,
            showProgress = true,
            question = questions[0],
            ageRange = selectedAgeRange,
            userName = null,
            abilities = emptyList(),
            brainStimulation = 0,
            productivityPeak = 0,
            difficulties = 0,
            cognitiveSkills = 0,
            learningStyle = 0,
            goal = 0,
            responseStats2 = null,
            personalizedPlanModel = PersonalizedPlan(),
            goalDate = ""
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * A Channel made with no capacity is a rendezvous channel: each send suspends until a
     * collector receives it.
     */
    internal val events = Channel<SurveyEvent>()

    init {
        // The start event is logged once for each view model instance, tagged with the
        // personalized onboarding type.
        analytics.logEvent(
            Event2(
                name = "onboarding_started",
                params = mapOf("onboarding_type" to OnboardingType.PERSONALIZED.type)
            )
        )
    }

    /**
     * Keeps the answer of the current question, then lets surveyCompletionJob move on.
     */
    fun setEvent(event: OnboardingEvent) {
        // The question is read before any update, so the answer is stored for the screen that was
        // showing when the event arrived.
        val question = questions[currentIndex]
        when (event) {
            is AgeSelected -> selectAgeRange(event.age)
            is AgeRangeSelected -> selectAgeRange(event.age)
            is SetUserName -> uiState.update { it.copy(userName = event.name) }
            is Submit, is OnItemSelected -> {
                // Single-choice answers keep the text of the first option picked.
                val options = if (event is Submit) event.answers.filterIsInstance<TextOption>()
                else listOf((event as OnItemSelected).option)
                // Only the first option counts, and no option gives 0. For example, a Submit whose
                // answers hold no TextOption stores 0 in the field for the current key.
                val text = options.firstOrNull()?.text ?: 0
                // Keys not listed here, such as the age or plan screens, leave the state
                // unchanged.
                uiState.update {
                    when (question.key) {
                        "goal" -> it.copy(goal = text)
                        "peak_productivity" -> it.copy(productivityPeak = text)
                        "use_brain" -> it.copy(brainStimulation = text)
                        "concentration_level" -> it.copy(difficulties = text)
                        "problem_solving" -> it.copy(cognitiveSkills = text)
                        "perfect_day" -> it.copy(learningStyle = text)
                        else -> it
                    }
                }
            }
        }
        // The job is launched for every event, including name and age changes, and runs on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            surveyCompletionJob(this@PersonalizedSurveyViewModel)
        }
    }

    /**
     * Setting the field and the state together keeps selectedAgeRange equal to the ageRange shown
     * on screen.
     */
    private fun selectAgeRange(range: AgeRange) {
        selectedAgeRange = range
        uiState.update { it.copy(ageRange = range) }
    }

    companion object {
        /**
         * Uses the short quiz's age-range label, so both surveys describe ranges the same way.
         */
        fun toAgeRange(ageRange: AgeRange) = SurveyViewModel.ageRangeLabel(ageRange)

        private fun catalogQuestion(key: String) = TrainingCatalog.programs.first { it.key == key }
    }
}
