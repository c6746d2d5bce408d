package app.games2

import androidx.navigation.NavController
import app.CacheStrategy
import app.GameInfo
import app.GameType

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


    /**
     * Int.MAX_VALUE is the largest Int, so adding anything to it overflows.
     */
    override val initialPriority: Int
        get() = Int.MAX_VALUE


    override val initialCacheStrategy: CacheStrategy
        get() = CacheStrategy.Attention


    override val timestamp: Long
        get() = 0L


    override fun type(): GameType {
        return GameType.Game
    }

    /**
     * The route must match a destination registered in the NavController's graph, or navigate
     * throws.
     */
    override fun navigate(navController: NavController) {
        navController.navigate("match-flag")
    }

}
