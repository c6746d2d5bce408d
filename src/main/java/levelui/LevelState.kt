package levelui

import status.ResultStatus

/**
 * The seamless-line level screen: the level shown (zero-based), its result, and the points of the
 * last level with the running total in levelTime. resetLevel asks the board to start the figure
 * afresh.
 */
data class LevelState(
    val levelId: Int?,
    val score: Long,
    val previousBestScore: Long,
    val status: ResultStatus,
    val showCelebrationEffects: Boolean,
    val paused: Boolean,
    val levelTime: Long = 0L,
    val resetLevel: Boolean = false,
    val isGameFinished: Boolean = false,
)
