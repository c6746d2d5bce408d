/*
 * Holds one immutable snapshot of the grid screen: scores, sub-level progress, move counts, win
 * and playable flags, the cell matrix and resource ids for the hint, backgrounds and message. The
 * defaults describe a fresh state: a shown playground, a sub-level in progress and no moves used.
 * Equality and hashing are overridden so that two snapshots with equal cell contents are equal
 * even when they hold different array instances.
 */
package game.grid

import gamestate.LevelStatus
import gamestate.PlaygroundState

data class UiState2(
    val playgroundState: PlaygroundState = PlaygroundState.SHOWED,
    val scoreTotal: Long,
    val scoreLast: Long = 0L,
    val subLevelsCount: Int,
    val currentSubLevel: Int,
    val subLevelStatus: LevelStatus = LevelStatus.IN_PROGRESS,
    val totalMoves: Int,
    val usedMoves: Int = 0,
    val isWon: Boolean = false,
    val isPlayable: Boolean,
    val cells: Array<Array<Cell>>,
    val hintId: Int? = null,
    val backgroundId: Int,
    val itemBackgroundId: Int,
    val message: Int? = null
) {
    // Cells are compared by content, not by array identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiState2) return false
        if (scoreTotal != other.scoreTotal) return false
        if (scoreLast != other.scoreLast) return false
        if (subLevelsCount != other.subLevelsCount) return false
        if (currentSubLevel != other.currentSubLevel) return false
        if (totalMoves != other.totalMoves) return false
        if (usedMoves != other.usedMoves) return false
        if (isWon != other.isWon) return false
        if (isPlayable != other.isPlayable) return false
        if (hintId != other.hintId) return false
        if (backgroundId != other.backgroundId) return false
        if (itemBackgroundId != other.itemBackgroundId) return false
        if (playgroundState != other.playgroundState) return false
        if (subLevelStatus != other.subLevelStatus) return false
        if (message != other.message) return false
        // contentDeepEquals walks each row and compares the Cell data classes by value, whereas !=
        // on arrays compares only references.
        if (!cells.contentDeepEquals(other.cells)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scoreTotal.hashCode()
        result = 31 * result + scoreLast.hashCode()
        result = 31 * result + subLevelsCount
        result = 31 * result + currentSubLevel
        result = 31 * result + totalMoves
        result = 31 * result + usedMoves
        result = 31 * result + isWon.hashCode()
        result = 31 * result + isPlayable.hashCode()
        // A null hintId hashes like 0, so the two collide without breaking the equals and hashCode
        // contract.
        result = 31 * result + (hintId ?: 0)
        result = 31 * result + backgroundId
        result = 31 * result + itemBackgroundId
        result = 31 * result + playgroundState.hashCode()
        result = 31 * result + subLevelStatus.hashCode()
        // The deep hash keeps hashing consistent with the deep equals above. message is not
        // hashed, which is allowed because equal states still match on every hashed field.
        result = 31 * result + cells.contentDeepHashCode()
        return result
    }
}
