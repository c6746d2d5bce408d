/*
 * Holds a question with an optional subtitle, colorfulIcons on by default and maxOptions
 * defaulting to options.size, for example 4 with four options.
 */
package app.survey.question

import app.ui.option.TextOption

data class MultiOptionQuestion(
    val id: String,
    val title: Int,
    val subtitle: Int? = null,
    val options: List<TextOption>,
    val colorfulIcons: Boolean = true,
    val maxOptions: Int = options.size
) : SurveyQuestion(id)
