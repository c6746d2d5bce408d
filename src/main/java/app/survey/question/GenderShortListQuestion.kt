/*
 * Holds an id, an integer title and TextOptions, and passes the id to SurveyQuestion.
 */
package app.survey.question

import app.ui.option.TextOption

data class GenderShortListQuestion(
    val id: String,
    val title: Int,
    val options: List<TextOption>,
) : SurveyQuestion(id)
