/*
 * Maps a JSON catalogue of game and test categories onto Gson-annotated data classes, which
 * fromJson parses. Category is shared by both lists: in the fallback content, game categories fill
 * games and leave tests empty, while test categories do the reverse. Each Category and Game
 * carries its own position, numbered from 1 within its list in the fallback. Game holds display
 * flags and a Cover with nullable image references.
 */
package com.norririx.selbevex.config.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * Root model that holds the whole tree of games and categories.
 */
data class GamesConfig(
    @SerializedName("game_categories") val gameCategories: List<Category>,
    @SerializedName("test_categories") val testCategories: List<Category>
) {

    /**
     * Represents either a game or test category.
     */
    data class Category(
        @SerializedName("games") val games: List<Game>,
        @SerializedName("tests") val tests: List<Game>,
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("position") val position: Int
    )

    /**
     * A single game or test entry.
     */
    data class Game(
        @SerializedName("coming_soon") val comingSoon: Boolean,
        @SerializedName("cover") val cover: Cover,
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("position") val position: Int,
        @SerializedName("premium") val premium: Boolean,
        @SerializedName("show") val show: Boolean
    )

    /**
     * Cover imagery references for a game.
     */
    data class Cover(
        @SerializedName("landingImage") val landingImage: String?,
        @SerializedName("roundIcon") val roundIcon: String?
    )

    /**
     * The fallback Game entries use positional arguments in the order comingSoon, cover, id, name,
     * position, premium, show. So the lost-order entry ending in 2, true, true sits at position 2
     * in its category, is premium and is shown.
     */
    companion object {
        /**
         * Default content used when parsing yields no config.
         */
        private fun defaultGamesConfig() = GamesConfig(
            gameCategories = listOf(
                Category(
                    games = listOf(
                        Game(false, Cover("", ""), "hidden-panda", "Hidden Pandas", 1, false, true)
                    ),
                    tests = emptyList(),
                    id = "memory",
                    name = "Memory",
                    position = 1
                ),
                Category(
                    games = listOf(
                        Game(false, Cover("", ""), "twin-food", "Twin Food Items", 1, false, true),
                        Game(false, Cover("", ""), "lost-order", "Lost Order", 2, true, true)
                    ),
                    tests = emptyList(),
                    id = "attention",
                    name = "Attention",
                    position = 2
                ),
                Category(
                    games = listOf(
                        Game(false, Cover("", ""), "seamless-line", "Seamless Line", 1, false, true),
                        Game(false, Cover("", ""), "dot-weave", "Dot Weave", 2, true, true)
                    ),
                    tests = emptyList(),
                    id = "problemsolving",
                    name = "Problem Solving",
                    position = 3
                )
            ),
            testCategories = listOf(
                Category(
                    games = emptyList(),
                    tests = listOf(
                        Game(false, Cover("", ""), "iq-test", "IQ Test", 1, true, true),
                        Game(false, Cover("", ""), "adhd-test", "ADHD Test", 2, true, true),
                        Game(false, Cover("", ""), "archetype-test", "Personality Archetype Test", 3, true, true)
                    ),
                    id = "general",
                    name = "General",
                    position = 1
                )
            )
        )

        /**
         * Parse JSON payload and fall back to default content when necessary.
         */
        fun fromJson(json: String): GamesConfig {
            // Gson fills fields by their SerializedName keys, so the JSON must use keys such as
            // game_categories and coming_soon rather than the Kotlin property names.
            val gson = GsonBuilder().create()
            // Only a null result is replaced by the default, which is what Gson returns for an
            // empty payload. A partial object is kept as parsed, and malformed JSON throws a
            // JsonSyntaxException.
            return gson.fromJson(json, GamesConfig::class.java) ?: defaultGamesConfig()
        }
    }
}
