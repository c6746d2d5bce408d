/*
 * UiState is an immutable snapshot of the game screen: playground state, scores, sub-level
 * progress, the won and playable flags, the cell grid, the coordinates of disappearing cells and
 * an optional hint id. A data class compares array properties by reference, so equals and hashCode
 * are written by hand to compare the grid by content.
 */
package app.stats2

import app.game.LevelStatus
import app.game.PlaygroundState

data class UiState(
    val playgroundState: PlaygroundState,
    val scoreTotal: Long,
    val scoreLast: Long,
    val subLevelsCount: Int,
    val currentSubLevel: Int,
    val subLevelStatus: LevelStatus,
    val isWon: Boolean,
    val isPlayable: Boolean,
    val cells: Array<Array<Cell>>,
    val disappearingCells: List<Pair<Int, Int>>,
    val hintId: Int?,
) {
    /**
     * Builds a fresh state with no last score, IN_PROGRESS status, not won, no disappearing cells
     * and no hint. For example, UiState(scoreTotal = 120, subLevelsCount = 3, currentSubLevel = 0)
     * is also INITIAL, not playable and has an empty grid.
     */
    constructor(
        playgroundState: PlaygroundState = PlaygroundState.INITIAL,
        scoreTotal: Long,
        subLevelsCount: Int,
        currentSubLevel: Int,
        isPlayable: Boolean = false,
        cells: Array<Array<Cell>> = emptyArray(),
    ) : this(
        playgroundState = playgroundState,
        scoreTotal = scoreTotal,
        scoreLast = 0,
        subLevelsCount = subLevelsCount,
        currentSubLevel = currentSubLevel,
        subLevelStatus = LevelStatus.IN_PROGRESS,
        isWon = false,
        isPlayable = isPlayable,
        cells = cells,
        disappearingCells = listOf(),
        hintId = null,
    )

    /**
     * Cheap scalar checks run before the deep grid comparison, which calls Cell.equals on every
     * cell, so any cell's state or rotation counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiState) return false
        if (scoreTotal != other.scoreTotal) return false
        if (scoreLast != other.scoreLast) return false
        if (subLevelsCount != other.subLevelsCount) return false
        if (currentSubLevel != other.currentSubLevel) return false
        if (isWon != other.isWon) return false
        if (isPlayable != other.isPlayable) return false
        if (hintId != other.hintId) return false
        if (playgroundState != other.playgroundState) return false
        if (subLevelStatus != other.subLevelStatus) return false
        // cells are compared by content, not by reference
        if (!cells.contentDeepEquals(other.cells)) return false
        // List equality compares the pairs element by element, so their order matters.
        if (disappearingCells != other.disappearingCells) return false
        return true
    }

    /**
     * Must stay consistent with equals, so the grid uses contentDeepHashCode and a null hintId
     * counts as 0.
     */
    override fun hashCode(): Int {
        var result = scoreTotal.hashCode()
        result = 31 * result + scoreLast.hashCode()
        result = 31 * result + subLevelsCount
        result = 31 * result + currentSubLevel
        result = 31 * result + isWon.hashCode()
        result = 31 * result + isPlayable.hashCode()
        result = 31 * result + (hintId ?: 0)
        result = 31 * result + playgroundState.hashCode()
        result = 31 * result + subLevelStatus.hashCode()
        result = 31 * result + cells.contentDeepHashCode()
        result = 31 * result + disappearingCells.hashCode()
        return result
    }
}
