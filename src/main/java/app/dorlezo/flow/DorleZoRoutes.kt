package app.dorlezo.flow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Lost Order's game destination. */
@Serializable
@SerialName("com.norririx.selbevex.dorlezo.navigation.Game")
object DorleZoGame

/** Lost Order's intro page and whole graph as route objects (RouteProvider kinds 25 and 26 name them). */
object DorleZoIntroRoute

object DorleZoRoute

/** Lost Order's tutorial destination, with how it was opened ("start", "back" or "continue"). */
typealias TutorialNavigation = Tutorial
