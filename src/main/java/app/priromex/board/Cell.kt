/*
 * Holds one board cell's icon and its mutable tile state, BASIC by default.
 */
package app.priromex.board

data class Cell(
    val icon: Int,
    var state: TileType = TileType.BASIC,
)
