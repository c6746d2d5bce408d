/*
 * One answer option, holding its text value, Archetype and score.
 */
package app.quiz

import com.norririx.selbevex.archetype.Archetype

data class OptionsStepOption(
    val text: Int,
    val archetype: Archetype,
    val score: Int
)
