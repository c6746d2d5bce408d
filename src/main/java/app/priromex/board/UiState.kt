/*
 * Snapshot of the board screen: scores, sub-level progress, status flags, remaining time and the
 * cell grid. The secondary constructor builds a fresh in-progress state with the playground
 * SHOWED, last score 0 and neither won nor timed up. Equality and hashing are overridden so two
 * states holding separate but equal cell grids compare equal, which default data-class equality on
 * arrays would not do.
 */
package app.priromex.board

import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState

data class UiState2(
    val playgroundState: PlaygroundState,
    val scoreTotal: Long,
    val scoreLast: Long,
    val subLevelsCount: Int,
    val currentSubLevelUi: Int,
    val subLevelPairsLeft: Int,
    val subLevelStatus: LevelStatus,
    val isWon: Boolean,
    val isTimeUp: Boolean,
    val timeRemain: Int,
    val isPlayable: Boolean,
    val cells: Array<Array<Cell>>,
)
{
    /**
     * Starting state for a sub-level; callers pass totals, counts, time and grid, while status,
     * flags and last score are fixed.
     */
    constructor(scoreTotal: Long, subLevelsCount: Int, currentSubLevelUi: Int, subLevelPairsLeft: Int, timeRemain: Int, isPlayable: Boolean, cells: Array<Array<Cell>>) : this(
        PlaygroundState.SHOWED,
        scoreTotal,
        0,
        subLevelsCount,
        currentSubLevelUi,
        subLevelPairsLeft,
        LevelStatus.IN_PROGRESS,
        false,
        false,
        timeRemain,
        isPlayable,
        cells
    )

    // Cells are compared by content, not by array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiState2) return false
        if (scoreTotal != other.scoreTotal) return false
        if (scoreLast != other.scoreLast) return false
        if (subLevelsCount != other.subLevelsCount) return false
        if (currentSubLevelUi != other.currentSubLevelUi) return false
        if (subLevelPairsLeft != other.subLevelPairsLeft) return false
        if (isWon != other.isWon) return false
        if (isTimeUp != other.isTimeUp) return false
        if (timeRemain != other.timeRemain) return false
        if (isPlayable != other.isPlayable) return false
        if (playgroundState != other.playgroundState) return false
        if (subLevelStatus != other.subLevelStatus) return false
        // contentDeepEquals walks each row, then compares each Cell by its data-class equals, so
        // mutating a cell's state changes the result.
        if (!cells.contentDeepEquals(other.cells)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scoreTotal.hashCode()
        result = 31 * result + scoreLast.hashCode()
        result = 31 * result + subLevelsCount
        result = 31 * result + currentSubLevelUi
        result = 31 * result + subLevelPairsLeft
        result = 31 * result + isWon.hashCode()
        result = 31 * result + isTimeUp.hashCode()
        result = 31 * result + timeRemain
        result = 31 * result + isPlayable.hashCode()
        result = 31 * result + playgroundState.hashCode()
        result = 31 * result + subLevelStatus.hashCode()
        // Mixes the same fields that equals checks, using the deep content hash so equal grids
        // hash alike.
        result = 31 * result + cells.contentDeepHashCode()
        return result
    }
}
