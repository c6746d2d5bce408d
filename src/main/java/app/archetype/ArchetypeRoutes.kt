package app.archetype

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The archetype test's graph, opened from its card in the Tests tab. */
@Serializable
@SerialName("com.norririx.selbevex.archetype.navigation.ArchetypeTest")
data object ArchetypeTestSpec

/** The archetype test intro. */
@Serializable
@SerialName("com.norririx.selbevex.archetype.navigation.Intro")
data object IntroSpec

/** The archetype test questions. */
@Serializable
@SerialName("com.norririx.selbevex.archetype.navigation.Test")
data object TestSpec
