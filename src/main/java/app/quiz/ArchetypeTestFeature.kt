package app.quiz

import app.archetype.ArchetypeTestSpec
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import app.navigation.NavController2

/**
 * Every value here is constant: duration and count return zero, order returns -1, and navigate
 * always routes to ArchetypeTestSpec.
 */
object ArchetypeTestFeature : GameInfo {
    override fun id(): String {
        return "archetype-test"
    }

    override fun navigate(
        navController: NavController2
    ) {
        navController.r(ArchetypeTestSpec)
    }

    override fun order(): Int {
        return -1
    }

    override fun cacheStrategy(): CacheStrategy {
        return CacheStrategy.Test
    }

    override fun category(): String {
        return "archetype"
    }

    override fun duration(): Long {
        return 0L
    }

    override fun count(): Int {
        return 0
    }

    override fun imageRes(): Int {
        return 2131166790
    }

    override fun name(
    ): Int {
        return 2131821762
    }

    override fun type(): GameType {
        return GameType.Test
    }
}
