/*
 * Describes one level of a game by position, with a string model.
 */
package app.game

data class GameLevel(
    val id: Long,
    val gameId: String,
    val index: Int,
    val model: String,
)
