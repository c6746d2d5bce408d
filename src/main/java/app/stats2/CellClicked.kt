/*
 * Game event that carries a clicked position as an untyped pair.
 */
package app.stats2

import kotlin.Pair

data class CellClicked(val position: Pair<*, *>) : GameEvent()
