package app.lobby

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The home destination: the lobby with the Today, Tests, Games and Profile tabs.
 */
@Serializable
@SerialName("com.norririx.selbevex.ui.navigation.Lobby")
data object HomeRoute
