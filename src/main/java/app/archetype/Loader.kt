/*
 * A serializable trio of archetypes, one primary and two secondary, whose fixed serial name keeps
 * its encoded type stable if the class moves.
 */
package app.archetype

import com.norririx.selbevex.archetype.Archetype
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norririx.selbevex.archetype.navigation.Loader")
data class Loader(val primary: Archetype, val secondary1: Archetype, val secondary2: Archetype)
