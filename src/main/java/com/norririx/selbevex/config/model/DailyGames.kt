/*
 * Models a per-day schedule of games parsed from JSON with Gson, where each Day lists Game entries
 * by id. fromJson substitutes a one-day, three-game schedule when parsing yields nothing.
 */
package com.norririx.selbevex.config.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class DailyGames(
    @SerializedName("days")
    val days: List<Day>
) {
    data class Day(
        @SerializedName("games")
        val games: List<Game>
    )

    data class Game(
        @SerializedName("id")
        val id: String
    )

    companion object {
        private fun defaultDailyGames() = DailyGames(
            listOf(
                Day(
                    listOf(
                        Game("hidden-panda"),
                        Game("dot-weave"),
                        Game("just-sort-it")
                    )
                )
            )
        )

        fun fromJson(json: String): DailyGames {
            // A new Gson instance is built on each call, and malformed JSON throws instead of
            // reaching the default.
            return GsonBuilder().create().fromJson(json, DailyGames::class.java) ?: defaultDailyGames()
        }
    }
}
