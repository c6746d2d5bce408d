package app.onboarding.state

import app.survey.question.SurveyQuestion
import app.ui.option.AgeRange
import app.ui.option.Gender2

/**
 * Immutable screen snapshot: change it with copy() so observers receive a new instance.
 */
data class UiState(
        val progress: Float,
        val showProgress: Boolean,
        val question: SurveyQuestion,
        val ageRange: AgeRange,
        val age: Int,
        val userName: String,
        val goals: List<Any>,
        val abilities: List<Any>,
        val gender: Gender2,
)
