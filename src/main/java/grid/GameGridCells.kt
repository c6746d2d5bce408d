package grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.game.state.NumberCell
import app.game.state.UiState
import app.numorder.ModifierTextLambda
import app.puzzle.state.OrbitKingUiState
import app.screens.GridCellRenderer
import numorderstate.CellSelected

/**
 * One tile of Num Order's board (CalculatorScreens.HomeScreen): NumberDisplay through its restart
 * lambda; a tap sends the tile's row and column while the round can be played.
 */
@Composable
fun NumberGridCell(item: Any?, uiState: UiState, onEvent: (Any?) -> Unit) {
    val cell = item as NumberCell
    val row = uiState.numbers.indexOfFirst { cells -> cells.any { it === cell } }
    val column = if (row < 0) -1 else uiState.numbers[row].indexOfFirst { it === cell }
    val onClick = remember(onEvent, row, column) { { onEvent(CellSelected(row, column)) } }
    ModifierTextLambda(Modifier, cell, uiState.subLevelUiIndex, uiState.isPlayable, onClick, 0, 0, 0)(currentComposer, 0)
}

/** One planet of Orbit King's board (CalculatorScreens.DashboardScreen), through its restart lambda. */
@Composable
fun DashboardGridCell(item: Any?, uiState: OrbitKingUiState) {
    GridCellRenderer(uiState, 0)(null, item, currentComposer, 0)
}
