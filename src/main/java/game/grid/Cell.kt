package game.grid

/**
 * Represents a single cell in the game grid.
 */
data class Cell(
    val icon: Int,
    var state: CellState = CellState.BASIC
)
