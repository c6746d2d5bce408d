/*
 * Describes this game to the app's game catalogue: a fixed id, artwork, name, category and
 * analytics key. Its navigation opens the game's flow at its start destination.
 */
package app.dorlezo.state

import app.dorlezo.flow.DorleZoFlowStart
import app.games.GameInfo
import app.games.CacheStrategy
import app.games.GameType
import androidx.navigation.NavController
import com.norririx.selbevex.R

object DorleZoGame : GameInfo {
    override val id = "lost-order"
    /**
     * This is the largest possible Int, so no other entry can have a higher order value.
     */
    override val order = Int.MAX_VALUE
    override val iconRes = R.drawable.ic_lost_orderlogo
    override val backgroundRes = R.drawable.lost_order_background
    override fun name() = R.string.dorlezo_game_name
    override val category = CacheStrategy.Attention
    override fun type() = GameType.Game
    override val analyticsName = "lost_order"
    override val duration: Long
        get() = 0L

    override fun navigate(navController: NavController) {
        navController.navigate(DorleZoFlowStart)
    }
}
