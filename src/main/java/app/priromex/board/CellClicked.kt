/*
 * A PriroMexEvent that carries a clicked cell's position as an Int pair.
 */
package app.priromex.board

import kotlin.Pair

data class CellClicked(val position: Pair<Int,Int>) : PriroMexEvent()
