/*
 * Registers the archetype test as a GameInfo entry with no state. Every member returns a fixed
 * constant each call. Navigating pushes ArchetypeTestSpec onto the NavController the caller
 * supplies.
 */
package app.quiz

import app.archetype.ArchetypeTestSpec
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import androidx.navigation.NavController

object ArchetypeTestFeature : GameInfo {
    override val id: String get() {
        return "archetype-test"
    }

    override fun navigate(
        navController: NavController
    ) {
        // The ArchetypeTestSpec object itself serves as a type-safe route, so no arguments are
        // passed.
        navController.navigate(ArchetypeTestSpec)
    }

    override val order: Int get() {
        return -1
    }

    override val category: CacheStrategy get() {
        return CacheStrategy.Test
    }

    override val analyticsName: String get() {
        return "archetype"
    }

    override val duration: Long get() {
        return 0L
    }

    override val levelsCount: Int get() {
        return 0
    }

    override val iconRes: Int get() {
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
