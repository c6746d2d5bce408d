package com.norririx.selbevex.data.model

/**
 * Sealed class for tracking where games are placed in the app
 */
sealed class GamePlacement(val id: String) {
    /**
     * Each id is the value recorded for tracking, so keep ids distinct.
     */
    data object GameOfTheDay : GamePlacement("game_of_the_day")
    data object Games : GamePlacement("games_list")
    data object Tests : GamePlacement("tests_list")
    data object Today : GamePlacement("today_screen")

    data object Unknown : GamePlacement("unknown")

    fun isToday(): Boolean {
        return this is Today
    }
}
