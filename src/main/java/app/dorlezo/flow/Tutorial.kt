/*
 * Serializable route with a fixed serial name; action defaults to "continue" when omitted.
 */
package app.dorlezo.flow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norririx.selbevex.dorlezo.navigation.Tutorial")
data class Tutorial(val action: String = "continue") {
}
