package onboarding

import app.ui.option.AgeRange
import app.survey.question.SurveyQuestion

/**
 * UI state for the onboarding screen
 */
data class UiState2(
    val progress: Float,
    val showProgress: Boolean,
    val question: SurveyQuestion,
    val ageRange: AgeRange,
    val userName: String?,
    val abilities: List<String>,
    val brainStimulation: Int,
    val productivityPeak: Int,
    val difficulties: Int,
    val cognitiveSkills: Int,
    val learningStyle: Int,
    val goal: Int,
    val responseStats2: ResponseStats?,
    val personalizedPlanModel: PersonalizedPlan,
    val goalDate: String
)
