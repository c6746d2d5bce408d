/*
 * A composable function object that draws one stored cell: selector 0 calls Builders.renderCell,
 * and any other selector calls Builders.renderCellAlt.
 */
package app.games2

import androidx.compose.runtime.Composable
import app.billing.Builders
import app.billing.renderCell
import app.billing.renderCellAlt

class CellComposableLambda(
    private val selector: Int,
    private val cell: app.stats2.Cell,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (selector) {
            0 -> Builders.renderCell(cell)
            else -> Builders.renderCellAlt(cell)
        }
    }
}
