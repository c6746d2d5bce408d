package intro

import com.norririx.selbevex.archetype.Archetype

/** The archetype test intro: the archetype of the last result, or null before the first one. */
data class IntroState(val description: Archetype?)
