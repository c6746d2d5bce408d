package app.selbevex.dispatch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Just Sort It's routes: the game's graph, its intro page and the game itself (the tutorial route
// is Tutorial). The serial names are the route names that screen analytics read.

@Serializable
@SerialName("com.norririx.selbevex.justsortit.navigation.JustSortIt")
data object JustSortItRoute

@Serializable
@SerialName("com.norririx.selbevex.justsortit.navigation.Intro")
data object IntroRoute

@Serializable
@SerialName("com.norririx.selbevex.justsortit.navigation.Game")
data object GameRoute
