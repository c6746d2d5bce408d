/*
 * Snapshot of a board screen: a grid of nullable cells, hand visibility, position and click
 * values, an action, a description id and two background ids. equals and hashCode are overridden
 * as a pair over the same seven fields, so equal states always hash alike.
 */
package app.board

import game.grid.Cell
import tutorial.TutorialAction as PluginType

data class UiState(
    val isFinished: Boolean,
    val cells: Array<Array<Cell?>>,
    val handVisible: Boolean,
    val handIndex: Pair<*, *>?,
    val handClick: Boolean,
    val action: PluginType,
    val description: Int,
    val backgroundId: Int,
    val itemBackgroundId: Int,
) {
    // Background ids take no part in equality; cells are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiState) return false
        if (isFinished != other.isFinished) return false
        // A generated data-class equals would compare the array references, so two grids holding
        // equal cells would count as different.
        if (!cells.contentDeepEquals(other.cells)) return false
        if (handVisible != other.handVisible) return false
        if (handIndex != other.handIndex) return false
        if (handClick != other.handClick) return false
        if (action != other.action) return false
        return description == other.description
    }

    override fun hashCode(): Int {
        var result = isFinished.hashCode()
        // contentDeepHashCode pairs with contentDeepEquals above, so grids that compare equal also
        // hash equal.
        result = 31 * result + cells.contentDeepHashCode()
        result = 31 * result + handVisible.hashCode()
        result = 31 * result + (handIndex?.hashCode() ?: 0)
        result = 31 * result + handClick.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + description
        return result
    }
}
