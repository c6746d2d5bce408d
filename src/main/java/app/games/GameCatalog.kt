/*
 * Builds the card lists for the games and tests screens by matching two local registries of
 * GameInfo entries against remote GamesConfig data. groupByCategory maps each recognised category
 * id to a string resource and builds that category's cards with toCards against the games
 * registry. collectTests does the same for every test category against the tests registry and
 * joins the results. toCards combines locally registered, available entries with config-only
 * coming-soon entries, removes duplicate ids and sorts the result.
 */
package app.games

import app.game.screens.GarbeTixGame
import app.games2.MatchTheFlagGame
import app.sortit.SortItGame
import app.levels.CaldeNorGameEntry
import app.levels2.SeamlessLevel
import app.game.dots.SoldeTecGame
import app.motion.UnlockCodeGameEntry
import app.screens.OrbitKingFeature
import app.numorder.NumOrderGameEntry
import app.today.progress.ListItemOrder
import app.torneza.TorneZaDestination
import adhd.screens.AdhdTestEntry
import app.quiz.ArchetypeTestFeature
import priromex.PriroMexEntry
import app.dorlezo.state.DorleZoGame
import com.norririx.selbevex.R
import com.norririx.selbevex.config.model.GamesConfig

object GameCatalog {

    /** Every game entry, in catalogue order. */
    @JvmField
    val games: ArrayList<GameInfo> = arrayListOf(
        CaldeNorGameEntry,
        PriroMexEntry,
        DorleZoGame,
        GarbeTixGame,
        MatchTheFlagGame,
        SeamlessLevel,
        SoldeTecGame,
        UnlockCodeGameEntry,
        OrbitKingFeature,
        NumOrderGameEntry,
        SortItGame,
    )

    /** Every test entry. */
    @JvmField
    val tests: ArrayList<GameInfo> = arrayListOf(
        TorneZaDestination,
        AdhdTestEntry,
        ArchetypeTestFeature,
    )

    /**
     * The games list is searched first, so an id present in both registries resolves to the games
     * entry; null comes back when neither list has the id.
     */
    fun find(id: String?): GameInfo? = games.firstOrNull { it.id == id } ?: tests.firstOrNull { it.id == id }

    /**
     * The premium flag marks a card as locked only for non-premium users, e.g. isPremium=false
     * with config premium=true gives true, while isPremium=true always gives false.
     */
    fun toCards(
        isPremium: Boolean,
        categoryRes: Int?,
        games: List<GamesConfig.Game>,
        list: List<GameInfo>
    ): List<ListItem> {
        val cards = mutableListOf<ListItem>()
        // A registry entry is kept only when the config has an entry with the same id that is not
        // marked coming soon; registry entries absent from the config produce no card.
        cards += list
            .filter { info ->
                games.any { g -> g.id == info.id && !g.comingSoon }
            }
            .map { g ->
                val gameIncoming = games.first { it.id == g.id }
                // Available cards take their title from the registry entry's name() resource,
                // while coming-soon cards below use the config's name string, since they need no
                // registry entry.
                ListItem(
                    id = g.id,
                    titleRes = g.name(),
                    landingImage = gameIncoming.cover.landingImage,
                    subtitleRes = null,
                    categoryRes = categoryRes,
                    comingSoon = gameIncoming.comingSoon,
                    premium = !isPremium && gameIncoming.premium,
                    position = gameIncoming.position
                )
            }
        // Coming-soon cards are built from config entries alone, so they can appear for games not
        // yet in either registry.
        cards += games
            .filter { it.comingSoon }
            .map {
                ListItem(
                    id = it.id,
                    name = it.name,
                    landingImage = it.cover.landingImage,
                    subtitleRes = null,
                    categoryRes = categoryRes,
                    comingSoon = it.comingSoon,
                    premium = !isPremium && it.premium,
                    position = it.position
                )
            }

        // distinctBy keeps the first card for each id, so available cards added first win over
        // later coming-soon cards with the same id; ListItemOrder then decides the final order.
        return cards
            .distinctBy { it.id }
            .sortedWith(ListItemOrder())
    }

    /**
     * Category ids are compared case-insensitively; an unrecognised id yields no entry, and a
     * repeated category id overwrites the earlier map entry.
     */
    fun groupByCategory(
        gameCategories: List<GamesConfig.Category>,
        isPremium: Boolean
    ): Map<Int, List<ListItem>> {
        val result = mutableMapOf<Int, List<ListItem>>()

        gameCategories.forEach { category ->
            val (categoryRes, cards) = when (category.id.lowercase()) {
                // This branch matches the lowercased name of CacheStrategy.Memory rather than a
                // string literal.
                CacheStrategy.Memory.name.lowercase() -> {
                    val r = R.string.category_memory
                    // Only config entries with show set to true can become cards.
                    val c = category.games.filter { it.show }
                    r to toCards(isPremium, r, c, games)
                }

                "Attention".lowercase() -> {
                    val r = R.string.category_attention
                    val c = category.games.filter { it.show }
                    r to toCards(isPremium, r, c, games)
                }

                "ProblemSolving".lowercase() -> {
                    val r = R.string.category_problem_solving
                    val c = category.games.filter { it.show }
                    r to toCards(isPremium, r, c, games)
                }

                "CreativeThinking".lowercase() -> {
                    val r = R.string.category_creative_thinking
                    val c = category.games.filter { it.show }
                    r to toCards(isPremium, r, c, games)
                }
                else -> null to emptyList()
            }
            // The else branch always pairs a null resource with an empty list, so this check keeps
            // the !! from ever seeing null; known categories with no visible cards are also left
            // out.
            if (cards.isNotEmpty()) {
                result[categoryRes!!] = cards
            }
        }

        // The mutable map is copied, so callers receive a map this method no longer changes.
        return result.toMap()
    }

    /**
     * Test cards have no category resource; each category's cards come back sorted, are appended
     * in category order, and an id repeated across categories keeps only its first card.
     */
    fun collectTests(testCategories: List<GamesConfig.Category>, isPremium: Boolean): List<ListItem> {
        val cards = mutableListOf<ListItem>()

        testCategories.forEach { category ->
            val c = category.tests.filter { it.show }
            val testCards = toCards(
                isPremium = isPremium,
                categoryRes = null,
                games = c,
                list = tests
            )
            if (testCards.isNotEmpty()) {
                cards += testCards
            }
        }

        return cards.distinctBy { it.id }
    }
}
