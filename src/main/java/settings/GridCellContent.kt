package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.compose.screen.NumberTile
import app.game.model.NumberCell
import app.tutorial.PositionStateSaver

/**
 * Content of a single grid cell of the Lost Order tutorial; the cell's size and place go to the
 * tutorial's cache (settings.tutorialCache), keyed by [position], where its mark finds them.
 *
 * Parameters: the cell's position in the grid as a `Pair` of row and column indices, and the cell to display.
 */
val GridCellContent: @Composable (Pair<Int, Int>, NumberCell) -> Unit = { position, cell ->
    val cellModifier =
        Modifier.onGloballyPositioned(
            onGloballyPositioned = remember(position) { PositionStateSaver(position, 2) },
        )
    NumberTile(
        modifier = cellModifier,
        number = cell,
        false,
    ) {}
}
