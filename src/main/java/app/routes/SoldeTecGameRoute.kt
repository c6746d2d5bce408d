package app.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route of the Dot Weave game itself (RouteKeySupplier index 12). */
@Serializable
@SerialName("com.norririx.selbevex.soldetec.navigation.Game")
data object SoldeTecGameRoute
