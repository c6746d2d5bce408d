/*
 * A composable function object that, when invoked, draws one clickable grid cell by passing its
 * stored modifier, position, cell, selection flag and event callback to Builders.renderCellClick.
 */
package app.games2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.Builders
import app.billing.renderCellClick

class CellClickLambda(
    private val type: Int,
    private val modifier: Modifier,
    private val position: Pair<Int, Int>,
    private val cell: app.stats2.Cell,
    private val selected: Boolean,
    private val onEvent: (Any?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every value of type reaches the same call with the same arguments.
        when (type) {
            0 -> Builders.renderCellClick(modifier, position, cell, selected, onEvent)
            else -> Builders.renderCellClick(modifier, position, cell, selected, onEvent)
        }
    }
}
