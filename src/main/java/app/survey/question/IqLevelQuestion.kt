/*
 * Holds the question with the fixed id "iq_score"; callers can replace only its options, which
 * default to four TextOption string resources.
 */
package app.survey.question

import app.ui.option.TextOption
import com.norririx.selbevex.R

data class IqLevelQuestion(
    val options: List<TextOption> = listOf(
        TextOption(R.string.iq_score_above130),
        TextOption(R.string.iq_score_110_130),
        TextOption(R.string.iq_score_90_110),
        TextOption(R.string.iq_score_below90),
    )
) : SurveyQuestion("iq_score")
