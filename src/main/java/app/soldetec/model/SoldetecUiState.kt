/*
 * Holds one snapshot of the game screen state, including a 2D cell grid and colour-keyed pair
 * lines. It overrides the data-class equality so the cells array is compared by content rather
 * than by reference. toString prints the grid with deepToString for the same reason.
 */
package app.soldetec.model

import app.cells.CellUi
import app.cells.DotLine
import androidx.compose.ui.graphics.Color
import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import java.util.Arrays

public data class SoldetecUiState(
    val level: Int,
    val levelCount: Int,
    val score: Long = 0,
    val scoreUpdate: Long = 0,
    val moves: Int = 0,
    val maxMoves: Int,
    val cells: Array<Array<CellUi>>,
    val pairs: Map<Color, DotLine>,
    val isWon: Boolean = false,
    val levelStatus: LevelStatus,
    val playgroundState: PlaygroundState = PlaygroundState.SHOWED,
    val indication: DotLine? = null,
    val vibrate: Boolean = false,
) {
    // States whose compared fields hold equal values are reported as equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (SoldetecUiState::class.java != other?.javaClass) return false
        other as SoldetecUiState
        // moves, maxMoves and vibrate are never compared, so two states that differ only in those
        // fields are equal.
        if (level != other.level) return false
        if (levelCount != other.levelCount) return false
        if (score != other.score) return false
        if (scoreUpdate != other.scoreUpdate) return false
        // contentDeepEquals compares the nested rows element by element, where a plain != on
        // arrays would only test identity.
        if (!cells.contentDeepEquals(other.cells)) return false
        if (pairs != other.pairs) return false
        if (isWon != other.isWon) return false
        if (levelStatus != other.levelStatus) return false
        if (playgroundState != other.playgroundState) return false
        return indication == other.indication
    }

    /**
     * Hashes only level, levelCount, score and scoreUpdate. All four are compared in equals, so
     * equal states always hash alike.
     */
    override fun hashCode(): Int {
        var result = level
        result = 31 * result + levelCount
        result = 31 * result + score.hashCode()
        result = 31 * result + scoreUpdate.hashCode()
        return result
    }

    override fun toString(): String =
        "UiState(level=$level, levelCount=$levelCount, score=$score, scoreUpdate=$scoreUpdate, " +
            "moves=$moves, maxMoves=$maxMoves, cells=${Arrays.deepToString(cells)}, pairs=$pairs, " +
            "isWon=$isWon, levelStatus=$levelStatus, playgroundState=$playgroundState, " +
            "indication=$indication, vibrate=$vibrate)"
}
