/*
 * Holds one snapshot of the game screen: the sublevel position, the score and its update, win and
 * play flags, two imported statuses and the grid of cells. Equality and hashing are written by
 * hand so that every field counts and the grid is checked cell by cell. Two snapshots built apart
 * from each other can therefore match.
 */
package app.game.state

import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState

data class UiState(
    val subLevelUiIndex: Int,
    val sublevelCount: Int,
    val score: Long,
    val scoreUpdate: Long,
    val isWon: Boolean,
    val isPlayable: Boolean,
    val levelStatus: LevelStatus,
    val playgroundState: PlaygroundState,
    val numbers: Array<Array<NumberCell>>,
) {
    // The board is compared and hashed by content, not by array identity.
    override fun equals(other: Any?): Boolean {
        // Same instance: skips all the field checks.
        if (this === other) return true
        if (other !is UiState) return false
        if (subLevelUiIndex != other.subLevelUiIndex) return false
        if (sublevelCount != other.sublevelCount) return false
        if (score != other.score) return false
        if (scoreUpdate != other.scoreUpdate) return false
        if (isWon != other.isWon) return false
        if (isPlayable != other.isPlayable) return false
        if (levelStatus != other.levelStatus) return false
        if (playgroundState != other.playgroundState) return false
        // Each cell is compared with NumberCell's data-class equality, so both value and status
        // must match. Rows of different lengths never match.
        if (!numbers.contentDeepEquals(other.numbers)) return false
        return true
    }

    /**
     * Keeps the hash consistent with equals by folding every field in the same order with 31. For
     * example, index 1 and count 3 give 31 * 1 + 3 = 34 before the score is folded in.
     */
    override fun hashCode(): Int {
        var result = subLevelUiIndex
        result = 31 * result + sublevelCount
        result = 31 * result + score.hashCode()
        result = 31 * result + scoreUpdate.hashCode()
        result = 31 * result + isWon.hashCode()
        result = 31 * result + isPlayable.hashCode()
        result = 31 * result + levelStatus.hashCode()
        result = 31 * result + playgroundState.hashCode()
        // Hashes the cells' contents, so changing a cell's status after the state is used as a map
        // key changes its hash.
        result = 31 * result + numbers.contentDeepHashCode()
        return result
    }
}
