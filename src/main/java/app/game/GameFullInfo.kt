/*
 * Pairs one game's record with the list of its level scores.
 */
package app.game

data class GameFullInfo(
    val game: GameInfo,
    val levelScores: kotlin.collections.List<GameLevelScore>,
)
