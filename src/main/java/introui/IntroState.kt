package introui

/**
 * The Seamless Line intro: the game's picture from the remote catalogue, its name, the best score,
 * and the level play goes on at (LevelStateUpdater keeps level and areaLevel the same).
 */
data class IntroState(
    val landingImage: String?,
    val name: String? = null,
    val score: Long = 0L,
    val level: Int = 0,
    val areaLevel: Int = 0,
)
