/*
 * Grid state whose equals and hashCode compare the cells array by content instead of by reference,
 * as a data class would. isPreview takes no part in either.
 */
package app.caldenor.state

import status.VisibilityStatus as PlaygroundState

data class Playground(
    val state: PlaygroundState,
    val isPlayable: Boolean,
    val isPreview: Boolean,
    val cells: Array<Array<CellState>>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Playground

        if (state != other.state) return false
        if (isPlayable != other.isPlayable) return false
        // Compares both array levels element by element, using each cell's own equals.
        if (!cells.contentDeepEquals(other.cells)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + isPlayable.hashCode()
        result = 31 * result + cells.contentDeepHashCode()
        return result
    }
}
