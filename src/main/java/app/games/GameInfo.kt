package app.games

import androidx.navigation.NavController

/**
 * One game or test of the catalogue; each game's entry object implements it and GameCatalog
 * lists them.
 */
interface GameInfo {
    /** Product id and start route, such as "hidden-panda". */
    val id: String
    /** Name sent to analytics, such as "hidden_pandas". */
    val analyticsName: String
    val order: Int
    val iconRes: Int
    val backgroundRes: Int
        get() = 0
    val category: CacheStrategy
    /** Training time the entry counts towards the profile's progress target. */
    val duration: Long
    val levelsCount: Int
        get() = 0
    val difficulty: GameDifficulty
        get() = GameDifficulty.NORMAL

    /** Title string resource. */
    fun name(): Int
    fun type(): GameType
    fun navigate(navController: NavController)
}

/** The catalogue category; the lowercased name matches the remote config category id. */
enum class CacheStrategy { Memory, Attention, ProblemSolving, CreativeThinking, Test }

enum class GameType { Game, Test }

enum class GameDifficulty { FEATURE_EASY, FEATURE_NORMAL, EASY, EXTRA, NORMAL }
