/*
 * Holds an id, an integer title, TextOptions and a subtitle that defaults to null.
 */
package app.survey.question

import app.ui.option.TextOption

data class SingleOptionIconTextQuestion(
    val id: String,
    val title: Int,
    val subtitle: Int? =null,
    val options: List<TextOption>,
) : SurveyQuestion(id)
