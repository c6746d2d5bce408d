/*
 * Immutable snapshot of the onboarding survey screen, holding progress, the current question and
 * the age, name, gender, goals and abilities values.
 */
package app.onboarding.state

import app.survey.question.SurveyQuestion
import app.ui.option.AgeRange
import app.ui.option.Gender2
import app.ui.option.TextOption

data class UiState2(
        val progress: Float,
        val showProgress: Boolean,
        val question: SurveyQuestion,
        val ageRange: AgeRange,
        val age: Int,
        val userName: String,
        val goals: List<TextOption>,
        val abilities: List<TextOption>,
        val gender: Gender2,
)
