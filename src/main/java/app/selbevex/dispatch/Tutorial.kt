/*
 * Serializable navigation argument whose action defaults to continue, encoded under a fixed serial
 * name.
 */
package app.selbevex.dispatch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norririx.selbevex.justsortit.navigation.Tutorial")
data class Tutorial(
    val action: String = "continue",
)
