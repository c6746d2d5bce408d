package ui.state

import app.caldenor.state.CellState
import tutorial.TutorialAction

/**
 * equals and hashCode are overridden by hand because the generated versions would compare the
 * playground array by reference.
 */
data class UiState(
    val playground: Array<Array<CellState>>,
    val isPreview: Boolean,

    val isFinished: Boolean,
    val handIndex: Pair<Int, Int>?,
    val handClick: Boolean,
    val handVisible : Boolean,
    val action: TutorialAction,
) {
    // Only the very same instance counts as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return false
    }

    /**
     * The hash covers the grid contents, isPreview and isFinished only; the hand fields and action
     * never affect it.
     */
    override fun hashCode(): Int {
        var result = playground.contentDeepHashCode()
        result = 31 * result + isPreview.hashCode()
        result = 31 * result + isFinished.hashCode()
        return result
    }
}
