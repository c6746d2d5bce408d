/*
 * Describes the sort-it game as a GameInfo singleton with fixed id, string, icon, thumbnail,
 * category, type and analytics name, and opens it by pushing JustSortItRoute onto the given nav
 * controller.
 */
package app.sortit

import androidx.navigation.NavController
import app.selbevex.dispatch.JustSortItRoute
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import com.norririx.selbevex.R

object SortItGame : GameInfo {
    override val id: String = "just-sort-it"
    override fun name(): Int = R.string.sort_it_game_name
    override val iconRes: Int = R.drawable.sort_it_icon
    override val backgroundRes: Int = R.drawable.sort_it_thumbnail
    override val category: CacheStrategy = CacheStrategy.CreativeThinking
    override fun type(): GameType = GameType.Game
    override val analyticsName: String = "sort_it"
    override val duration: Long = 0
    /**
     * Int.MAX_VALUE is the largest Int, so no game can have a larger order value.
     */
    override val order: Int = Int.MAX_VALUE

    override fun navigate(navController: NavController) {
        navController.navigate(JustSortItRoute)
    }
}
