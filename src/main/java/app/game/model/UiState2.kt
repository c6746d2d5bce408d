/*
 * Snapshot of a level's state: sub-level progress, score and score update, time, outcome flags,
 * two statuses and a two-dimensional grid of NumberCell. Because the grid is an array, equals,
 * hashCode and toString are written by hand so that the grid compares by content rather than by
 * reference.
 */
package app.game.model

import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import java.util.Arrays

data class UiState2(
    val currentSubLevel: Int,
    val subLevelCount: Int,
    val score: Long,
    val scoreUpdate: Long,
    val time: Int,
    val isTimeout: Boolean,
    val isWon: Boolean,
    val levelStatus: LevelStatus,
    val playgroundState: PlaygroundState,
    val numbers: Array<Array<NumberCell>>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiState2

        if (currentSubLevel != other.currentSubLevel) return false
        if (subLevelCount != other.subLevelCount) return false
        if (score != other.score) return false
        if (scoreUpdate != other.scoreUpdate) return false
        if (time != other.time) return false
        if (isTimeout != other.isTimeout) return false
        if (isWon != other.isWon) return false
        if (levelStatus != other.levelStatus) return false
        if (playgroundState != other.playgroundState) return false
        // Compares the grid row by row and cell by cell through NumberCell equality, so two states
        // built with separate but identical arrays are equal.
        if (!numbers.contentDeepEquals(other.numbers)) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in the same order as equals, using the usual multiplier 31.
        var result = currentSubLevel
        result = 31 * result + subLevelCount
        result = 31 * result + score.hashCode()
        result = 31 * result + scoreUpdate.hashCode()
        result = 31 * result + time
        result = 31 * result + isTimeout.hashCode()
        result = 31 * result + isWon.hashCode()
        result = 31 * result + levelStatus.hashCode()
        result = 31 * result + playgroundState.hashCode()
        // deepHashCode matches the deep equality above, so equal states hash alike.
        result = 31 * result + Arrays.deepHashCode(numbers)
        return result
    }

    override fun toString(): String {
        return "UiState(currentSubLevel=" + currentSubLevel + ", subLevelCount=" + subLevelCount +
            ", score=" + score + ", scoreUpdate=" + scoreUpdate + ", time=" + time +
            ", isTimeout=" + isTimeout + ", isWon=" + isWon + ", levelStatus=" + levelStatus +
            ", playgroundState=" + playgroundState + ", numbers=" + Arrays.toString(numbers) + ")"
    }
}
