package screen

import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState

/**
 * The Unlock Code screen. numbers holds one page per digit of the code; timerMillis is the level's
 * score so far and score the points of the last code, shown for a moment.
 */
data class UiState(
    val subLevelNumber: Int,
    val total: Int,
    val timerMillis: Long,
    val score: Long,
    val canUserInteract: Boolean,
    val isPaused: Boolean,
    val status: LevelStatus,
    val playableState: PlaygroundState,
    val numbers: List<PageCopy>,
    val isWon: Boolean = false,
)

/** One digit of the code: number is the right digit, visibleNumber what the page shows (null: empty). */
data class PageCopy(val number: Int, val visibleNumber: Int?)
