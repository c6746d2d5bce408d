package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.Builders
import app.billing.renderCellClick
import app.stats2.Cell

/** A Match the Flag card at its place on the board (Builders.renderCellClick), as the tutorial draws it. */
@Composable
fun CellItem(modifier: Modifier, position: Pair<Int, Int>, cell: Cell, selected: Boolean, onEvent: (Any?) -> Unit) {
    Builders.renderCellClick(modifier, position, cell, selected, onEvent)
}
