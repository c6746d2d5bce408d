package app.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route of the Dot Weave intro. */
@Serializable
@SerialName("com.norririx.selbevex.soldetec.navigation.Intro")
data object SoldeTecIntroRoute
