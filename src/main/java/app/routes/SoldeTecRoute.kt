package app.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route of the Dot Weave game. */
@Serializable
@SerialName("com.norririx.selbevex.soldetec.navigation.SoldeTec")
data object SoldeTecRoute
