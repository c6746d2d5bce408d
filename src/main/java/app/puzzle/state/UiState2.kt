/*
 * Holds one immutable snapshot of the puzzle screen: sub-level progress, score and its last
 * change, timer, win and timeout flags, two status values, the tile grid, a tile list, and the
 * result and selected tiles. A data class would compare the grid array by reference, so equals and
 * hashCode are written out by hand.
 */
package app.puzzle.state

import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState

data class OrbitKingUiState(
    val currentSubLevel: Int,
    val subLevelCount: Int,
    val score: Long,
    val scoreUpdate: Long,
    val time: Int,
    val isTimeout: Boolean,
    val isWon: Boolean,
    val levelStatus: LevelStatus,
    val playgroundState: PlaygroundState,
    val cells: Array<Array<PlanetTile>>,
    val tiles: List<PlanetTile>,
    val result: PlanetTile?,
    val selected: PlanetTile?
) {

    // Cells are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrbitKingUiState) return false
        if (currentSubLevel != other.currentSubLevel) return false
        if (subLevelCount != other.subLevelCount) return false
        if (score != other.score) return false
        if (scoreUpdate != other.scoreUpdate) return false
        if (time != other.time) return false
        if (isTimeout != other.isTimeout) return false
        if (isWon != other.isWon) return false
        if (levelStatus != other.levelStatus) return false
        if (playgroundState != other.playgroundState) return false
        // Two separately built grids holding equal tiles row for row still match here, where == on
        // the arrays would not.
        if (!cells.contentDeepEquals(other.cells)) return false
        if (tiles != other.tiles) return false
        if (result != other.result) return false
        if (selected != other.selected) return false
        return true
    }

    /**
     * Keep this in step with equals: each field compared there is folded in, multiplying by 31
     * before adding the next; a null result or selected adds 0.
     */
    override fun hashCode(): Int {
        var hash = currentSubLevel
        hash = 31 * hash + subLevelCount
        hash = 31 * hash + score.hashCode()
        hash = 31 * hash + scoreUpdate.hashCode()
        hash = 31 * hash + time
        hash = 31 * hash + isTimeout.hashCode()
        hash = 31 * hash + isWon.hashCode()
        hash = 31 * hash + levelStatus.hashCode()
        hash = 31 * hash + playgroundState.hashCode()
        hash = 31 * hash + cells.contentDeepHashCode()
        hash = 31 * hash + tiles.hashCode()
        hash = 31 * hash + (result?.hashCode() ?: 0)
        hash = 31 * hash + (selected?.hashCode() ?: 0)
        return hash
    }
}
