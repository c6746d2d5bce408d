/*
 * Holds a question with id "abilities", a string-resource title and subtitle, and maxOptions 2 by
 * default; Java callers get overloads for the defaults.
 */
package app.survey.question

import app.ui.option.TextOption
import com.norririx.selbevex.R

data class CloudOptionQuestion @JvmOverloads constructor(
    val id: String = "abilities",
    val title: Int = R.string.select_all_abilities,
    val subtitle: Int = R.string.select_all_abilities_hint,
    val maxOptions: Int = 2,
    val options: List<TextOption>,
) : SurveyQuestion(id)
