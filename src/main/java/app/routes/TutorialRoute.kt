/*
 * A serializable navigation route that holds the tutorial action, "continue" by default.
 * NavigationEffectCollector builds it with "start" or "back".
 */
package app.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("com.norririx.selbevex.soldetec.navigation.Tutorial") data class Tutorial(val action: String = "continue")
