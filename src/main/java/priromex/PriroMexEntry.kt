/*
 * Registers this game in the game catalog. Its id doubles as the navigation route and the remote
 * game key, Int.MAX_VALUE is reported as its order, and it supplies fixed resources and names for
 * analytics.
 */
package priromex

import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import com.norririx.selbevex.R
import androidx.navigation.NavController

object PriroMexEntry : GameInfo {
    override val id get() = "twin-food"
    override fun navigate(navController: NavController) = navController.navigate(id)
    override val order get() = Int.MAX_VALUE
    override val category get() = CacheStrategy.Attention
    override val analyticsName get() = "twin_food"
    override val duration: Long get() = 0
    override val iconRes get() = R.drawable.icon_priromex
    override val backgroundRes: Int get() = R.drawable.background_priromex
    override fun name(): Int = R.string.name_priromex
    override fun type(): GameType = GameType.Game
}
