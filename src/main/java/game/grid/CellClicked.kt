/*
 * Event subclass of GarbeTixEvent holding one clicked cell's position pair.
 */
package game.grid

data class CellClicked(val position: Pair<Int, Int>) : GarbeTixEvent()
