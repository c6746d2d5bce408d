/*
 * It has the same three-archetype shape as Loader, but its own serial name keeps the two types
 * apart when encoded.
 */
package app.archetype

import com.norririx.selbevex.archetype.Archetype
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norririx.selbevex.archetype.navigation.Report")
data class Report(val primary: Archetype, val secondary1: Archetype, val secondary2: Archetype)
