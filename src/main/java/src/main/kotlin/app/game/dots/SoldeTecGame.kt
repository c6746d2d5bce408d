/*
 * Registers the dot-weave game with the catalog through GameInfo. Every property is a getter that
 * returns a constant except levelsCount, and navigation only pushes SoldeTecRoute.
 */
package app.game.dots

import androidx.navigation.NavController
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import app.routes.SoldeTecRoute

object SoldeTecGame : GameInfo {
    override val id get() = "dot-weave"
    override val analyticsName get() = "dot_weave"
    override val duration get() = 0L
    override val order get() = Int.MAX_VALUE
    override val category get() = CacheStrategy.ProblemSolving
    override val iconRes get() = 2131165877
    override val backgroundRes get() = 2131166638
    /**
     * This is read from MazeLevels.levels on each access, so adding levels there changes the
     * count.
     */
    override val levelsCount get() = MazeLevels.levels.size
    override fun name() = 2131820995
    override fun type() = GameType.Game

    /**
     * Only navigates to SoldeTecRoute; no graph is built here.
     */
    override fun navigate(navController: NavController) {
        navController.navigate(SoldeTecRoute)
    }
}
