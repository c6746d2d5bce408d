/*
 * A quiz step carrying a position index and its resulting Archetype.
 */
package app.quiz

import com.norririx.selbevex.archetype.Archetype

class ArchetypeResult(
    val index: Int,
    val archetype: Archetype
) : OptionsStepBase()
