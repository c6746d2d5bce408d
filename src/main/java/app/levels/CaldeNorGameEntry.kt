/*
 * Registers the game as a GameInfo singleton; its id string also serves as the navigation route,
 * so navigate() goes to the destination named by id.
 */
package app.levels

import androidx.navigation.NavController
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import com.norririx.selbevex.R

object CaldeNorGameEntry : GameInfo {
     override val id = "hidden-panda"
    override fun name() = R.string.hidden_pandas_title

     /**
      * The largest Int, so no entry can have a greater order value.
      */
     override val order = Int.MAX_VALUE

     override fun type() = GameType.Game



     override val iconRes = R.drawable.hidden_panda
     override val backgroundRes = R.drawable.bg_hidden_panda
    override val category = CacheStrategy.Memory

    override val analyticsName = "hidden_pandas"

    override val duration = 0L

    override fun navigate(navController: NavController) {
        // The route is the id itself, so changing id also changes the destination this must match.
        navController.navigate(id)
    }
}
