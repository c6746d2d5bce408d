package app.sortit

import androidx.navigation.NavController
import app.selbevex.dispatch.JustSortItRoute
import app.catalog.CacheStrategy
import app.catalog.GameInfo
import app.catalog.GameType
import com.norririx.selbevex.R

object SortItGame : GameInfo {
    override val slug: String = "just-sort-it"
    override fun name(): Int = R.string.sort_it_game_name
    override val iconRes: Int = R.drawable.sort_it_icon
    override val thumbnailRes: Int = R.drawable.sort_it_thumbnail
    override val category: CacheStrategy = CacheStrategy.CreativeThinking
    override fun type(): GameType = GameType.Game
    override val route: String = "sort_it"
    override val unlockCost: Long = 0
    /**
     * Int.MAX_VALUE is the largest possible Int, so no other game's priority can exceed this one.
     */
    override val priority: Int = Int.MAX_VALUE

    override fun addGraph(navController: NavController) {
        // This navigates straight to JustSortItRoute instead of adding anything to the graph.
        navController.navigate(JustSortItRoute)
    }
}
