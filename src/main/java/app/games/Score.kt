/*
 * Holds a player's score totals and a per-key last-level map; every field defaults to zero or
 * empty.
 */
package app.games

data class Score(
    val totalPoints: Long = 0L,
    val worldRank: Int = 0,
    val lastIqScore: Long = 0L,
    val productLastLevel: Map<String, Int> = emptyMap()
)
