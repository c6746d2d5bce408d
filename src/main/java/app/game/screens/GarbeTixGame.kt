/*
 * Registers the twin-hunt game as a GameInfo entry. The same string serves as both id and
 * navigation route, and the name and images come from fixed resource numbers. Order is the largest
 * Int, duration is zero and caching uses memory.
 */
package app.game.screens

import androidx.navigation.NavController
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType

object GarbeTixGame : GameInfo {
    override val id: String get() = "twin-hunt"

    override fun navigate(navController: NavController) {
        navController.navigate("twin-hunt")
    }

    override fun name(): Int = 2131822068

    override val order: Int get() = Int.MAX_VALUE

    override val iconRes: Int get() = 2131166889

    override val backgroundRes: Int get() = 2131166890

    override fun type(): GameType = GameType.Game

    override val duration: Long get() = 0L

    override val analyticsName: String get() = "twin_hunt"

    override val category: CacheStrategy get() = CacheStrategy.Memory
}
