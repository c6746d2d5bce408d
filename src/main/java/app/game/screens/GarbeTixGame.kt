package app.game.screens

import catalog.CacheStrategy
import catalog.GameInfo
import catalog.GameType
import nav.NavController2

object GarbeTixGame : GameInfo {
    /**
     * The route string must match the one passed to navigate below.
     */
    override fun getRoute(): String = "twin-hunt"

    override fun navigateTo(navController: NavController2) {
        navController.navigate("twin-hunt")
    }

    override fun name(): Int = 2131822068

    /**
     * Int.MAX_VALUE sorts this game after any with a smaller order.
     */
    override fun getOrder(): Int = Int.MAX_VALUE

    override fun getIconRes(): Int = 2131166889

    override fun getIconResSelected(): Int = 2131166890

    override fun type(): GameType = GameType.Game

    override fun getCost(): Long = 0L

    override fun getStorageKey(): String = "twin_hunt"

    override fun getCacheStrategy(): CacheStrategy = CacheStrategy.Memory
}
