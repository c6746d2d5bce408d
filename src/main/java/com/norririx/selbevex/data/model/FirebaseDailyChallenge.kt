/*
 * Gson-mapped daily challenge: a Long date, a whole-day finished flag, and per-game entries that
 * each carry their own finished flag.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class FirebaseDailyChallenge(

    @SerializedName("date")
    val date: Long = 0,

    @SerializedName("dayFinished")
    val dayFinished: Boolean = false,

    @SerializedName("games")
    val games: List<Game> = emptyList(),
) {

    /**
     * Defaults on every field give a no-arg constructor for Gson.
     */
    data class Game(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("index")
        val index: Int = 0,
        @SerializedName("finished")
        val finished: Boolean = false,
    )

}
