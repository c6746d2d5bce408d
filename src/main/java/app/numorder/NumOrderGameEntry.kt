package app.numorder

import androidx.navigation.NavController
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import com.norririx.selbevex.R

/** Num Order in the game catalogue; its id is also the route of its graph. */
object NumOrderGameEntry : GameInfo {
    override val id = "num-order"
    override fun name() = R.string.num_order_title
    override val order = Int.MAX_VALUE
    override fun type() = GameType.Game
    override val iconRes = R.drawable.ic_num_order
    override val backgroundRes = R.drawable.bg_num_order
    override val category = CacheStrategy.Memory
    override val analyticsName = "num_order"
    override val duration = 0L

    override fun navigate(navController: NavController) {
        navController.navigate(id)
    }
}
