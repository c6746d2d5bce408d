/*
 * Serializable navigation route with a fixed serial name; action defaults to "continue".
 */
package app.navgraph

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norririx.selbevex.orbitking.navigation.Tutorial")
data class Tutorial(val action: String = "continue")
