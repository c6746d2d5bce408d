/*
 * Holds a grid of cell states with preview, finish and hand fields and a tutorial action. equals
 * and hashCode are overridden because a data class would compare the array by reference.
 */
package ui.state

import app.caldenor.state.CellState
import tutorial.TutorialAction

data class UiState(
    val playground: Array<Array<CellState>>,
    val isPreview: Boolean,

    val isFinished: Boolean,
    val handIndex: Pair<Int, Int>?,
    val handClick: Boolean,
    val handVisible : Boolean,
    val action: TutorialAction,
) {
    // Equal when the grid contents and all other fields match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UiState
        return playground.contentDeepEquals(other.playground) && isPreview == other.isPreview &&
            isFinished == other.isFinished && handIndex == other.handIndex &&
            handClick == other.handClick && handVisible == other.handVisible && action == other.action
    }

    override fun hashCode(): Int {
        // The hash uses only playground, isPreview and isFinished. Objects that are equal still
        // get the same hash, because equals also compares those three fields.
        var result = playground.contentDeepHashCode()
        result = 31 * result + isPreview.hashCode()
        result = 31 * result + isFinished.hashCode()
        return result
    }
}
