package app.navgraph

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Orbit King's graph in the main navigation; the fixed serial names keep the routes stable. */
@Serializable
@SerialName("com.norririx.selbevex.orbitking.navigation.OrbitKing")
data object OrbitKingRoute

@Serializable
@SerialName("com.norririx.selbevex.orbitking.navigation.Intro")
data object OrbitKingIntroRoute

@Serializable
@SerialName("com.norririx.selbevex.orbitking.navigation.Game")
data object OrbitKingGameRoute
