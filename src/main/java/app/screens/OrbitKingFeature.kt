/*
 * Describes the Orbit King game to the game catalogue through GameInfo: its name, icon and
 * thumbnail resources, analytics and id strings, category and type, and navigation to its route.
 */
package app.screens

import androidx.navigation.NavController
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import app.navgraph.OrbitKingRoute
import com.norririx.selbevex.R

object OrbitKingFeature : GameInfo {
    override fun name(): Int = R.string.orbitking_play_text

    override val iconRes: Int
        get() = R.drawable.ic_orbitking_icon

    override val backgroundRes: Int
        get() = R.drawable.thumbnail_orbitking

    override val analyticsName: String
        get() = "orbit_king"

    override val id: String
        get() = "orbit-king"

    override val category: CacheStrategy get() {
        return CacheStrategy.CreativeThinking
    }

    override fun type(): GameType = GameType.Game

    /**
     * This is the largest possible Int, so no other order value can exceed it.
     */
    override val order: Int
        get() = Int.MAX_VALUE

    override val duration: Long
        get() = 0

    override fun navigate(navController: NavController) {
        navController.navigate(OrbitKingRoute)
    }
}
