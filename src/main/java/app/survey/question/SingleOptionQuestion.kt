/*
 * Holds an id, an integer title and TextOptions; the nullable subtitle must always be passed.
 */
package app.survey.question

import app.ui.option.TextOption

data class SingleOptionQuestion(
    val id: String,
    val title: Int,
    val subtitle: Int?,
    val options: List<TextOption>
) : SurveyQuestion(id)
