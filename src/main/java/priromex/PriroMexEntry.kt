package priromex

import app.games.model.CacheStrategy
import app.games.model.GameInfo
import app.games.model.GameType
import com.norririx.selbevex.R
import i2.NavController

object PriroMexEntry : GameInfo {
    /**
     * navigate() uses route(), but the loader passes the "twin-food" literal on its own.
     */
    override fun route() = "twin-food"
    override fun navigate(navController: NavController) = navController.navigate(route())
    override fun order() = Int.MAX_VALUE
    override fun cacheStrategy() = CacheStrategy.Attention
    /**
     * Matches the "twin_food" name the loader and board generator send to analytics.
     */
    override fun analyticsName() = "twin_food"
    override fun sortKey(): Long = 0
    override fun iconRes() = R.drawable.icon_priromex
    override fun backgroundRes(): Int = R.drawable.background_priromex
    override fun name(): Int = R.string.name_priromex
    override fun type(): GameType = GameType.Game
}
