/*
 * Holds an id, an integer title and TextOptions; the id goes to SurveyQuestion.
 */
package app.survey.question

import app.ui.option.TextOption

data class SingleLevelOptionQuestion(
    val id: String,
    val title: Int,
    val options: List<TextOption>,
) : SurveyQuestion(id)
