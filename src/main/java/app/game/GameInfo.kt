/*
 * Holds one game's progress: highest completed level, top score, shown-flags.
 */
package app.game

data class GameInfo(
    val gameId: String,
    val isTutorialShown: Boolean,
    val maxCompletedLevel: Int,
    val highestScore: Long,
    val isTooltipShown: Boolean,
)
