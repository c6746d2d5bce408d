/*
 * Records one score on a game level, with timestamp and completion flag.
 */
package app.game

data class GameLevelScore(
    val id: Long,
    val gameId: String,
    val level: Int,
    val score: Long,
    val timestamp: Long,
    val isCompleted: Boolean,
)
