/*
 * A no-argument click callback for a board cell: depending on kind, it sends the stored position
 * wrapped in one of three CellClicked types.
 */
package priromex

import app.priromex.board.CellClicked
import game.grid.CellClicked as GridCellClicked
import app.stats2.CellClicked as StatsCellClicked

class PositionEventAction(
private val position: Pair<Int, Int>,
private val onEvent: (Any) -> Unit,
// selects which game's click event is sent
private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(CellClicked(position))
            1 -> onEvent(GridCellClicked(position))
            else -> onEvent(StatsCellClicked(position))
        }
    }
}
