/*
 * Describes one game through the GameInfo contract, and every getter returns a fixed value. The
 * order is Int.MAX_VALUE and the duration is zero.
 */
package app.games2

import androidx.navigation.NavController
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType

object MatchTheFlagGame : GameInfo {
    override val id: String
        get() = "match-the-flag"


    override val analyticsName: String
        get() = "match_the_flag"


    override val iconRes: Int
        get() = 2131166674


    override fun name(): Int {
        return 2131821545
    }


    override val backgroundRes: Int
        get() = 2131166675


    override val order: Int
        get() = Int.MAX_VALUE


    override val category: CacheStrategy
        get() = CacheStrategy.Attention


    override val duration: Long
        get() = 0L


    override fun type(): GameType {
        return GameType.Game
    }

    override fun navigate(navController: NavController) {
        // This route string differs from the "match-the-flag" id, so the route cannot be built
        // from the id.
        navController.navigate("match-flag")
    }

}
