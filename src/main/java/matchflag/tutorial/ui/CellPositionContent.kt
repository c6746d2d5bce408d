/*
 * Renders each tutorial cell with CellItem and records the cell's root offset in the shared
 * cellPositions map under its grid position.
 */
package matchflag.tutorial.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import app.ui.components.CellItem
import app.stats2.Cell

val CellPositionContent: @Composable (Pair<Int, Int>, Cell) -> Unit = { position, cell ->
    CellItem(
        Modifier.onGloballyPositioned { coordinates ->
            cellPositions[position] = coordinates.positionInRoot()
        },
        position,
        cell,
        false,
        {},
    )
}
