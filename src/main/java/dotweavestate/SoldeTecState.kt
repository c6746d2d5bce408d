package dotweavestate

import androidx.compose.ui.graphics.Color
import app.cells.Dots
import status.ResultStatus
import status.VisibilityStatus

/**
 * The Dot Weave screen: the level shown (1-based), the score (milliseconds played over the won
 * levels), the board and the line drawn for each colour.
 */
data class SoldeTecState(
    val levelIndex: Int = 1,
    val levelCount: Int = 0,
    val score: Long = 0L,
    val levelElapsedMillis: Long = 0L,
    val gameStatus: ResultStatus = ResultStatus.IN_PROGRESS,
    val playgroundState: VisibilityStatus = VisibilityStatus.INITIAL,
    val isLastLevel: Boolean = false,
    val completedLines: Int = 0,
    val dotsSetCount: Int = 0,
    val grid: List<List<Color?>> = emptyList(),
    val linesByColor: Map<Color, Dots> = emptyMap(),
)

/** What the Dot Weave view model tells the screen. */
sealed interface SoldetecEvent {
    data object LevelFinished : SoldetecEvent
    data object DailyLevelFinished : SoldetecEvent
    data object Vibrate : SoldetecEvent
    data object Pause : SoldetecEvent

    /** A level is won: its statistics page opens while the next level is loaded below it. */
    data object LevelResult : SoldetecEvent
}
