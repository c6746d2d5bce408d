/*
 * Holds the screen state of a game board: the grid of cells, the cells being removed, the tutorial
 * hand and a description value. Because cells is an array of arrays, equals, hashCode and toString
 * are written by hand so that two states with the same contents compare as equal.
 */
package game.ui.state

import app.stats2.Cell

data class GameUiState(val isFinished:Boolean,val cells:Array<Array<Cell>>,val disappearingCells:List<Cell>,val handVisible:Boolean,val handIndex:Pair<Int,Int>?,val handClick:Boolean,val action:TutorialAction,val description:Int) {

    // Cells are compared and hashed by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameUiState) return false
        if (isFinished != other.isFinished) return false
        if (handVisible != other.handVisible) return false
        if (handClick != other.handClick) return false
        if (description != other.description) return false
        // contentDeepEquals compares the rows element by element, so two grids built separately
        // but with equal cells count as the same.
        if (!cells.contentDeepEquals(other.cells)) return false
        if (disappearingCells != other.disappearingCells) return false
        if (handIndex != other.handIndex) return false
        return action == other.action
    }

    override fun hashCode(): Int {
        var result = isFinished.hashCode()
        result = 31 * result + handVisible.hashCode()
        result = 31 * result + handClick.hashCode()
        result = 31 * result + description
        // contentDeepHashCode matches the deep comparison in equals, so states that are equal also
        // give equal hashes.
        result = 31 * result + cells.contentDeepHashCode()
        result = 31 * result + disappearingCells.hashCode()
        result = 31 * result + (handIndex?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String =
        "UiState(isFinished=" + isFinished + ", cells=" + cells.contentToString() + ", disappearingCells=" + disappearingCells +
            ", handVisible=" + handVisible + ", handIndex=" + handIndex + ", handClick=" + handClick + ", action=" + action +
            ", description=" + description + ")"
}
