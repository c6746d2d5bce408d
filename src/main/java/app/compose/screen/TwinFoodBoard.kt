package app.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow.dispatch.ViewModelEventAdapter
import app.priromex.board.Cell
import app.priromex.board.InfoEvent
import app.priromex.board.UiState2
import app.ui.components.CellGridContent
import com.norririx.selbevex.R
import priromex.CellComposable
import status.ResultStatus

/**
 * The frame of the Twin Food board (CalculatorScreens.renderUiState): the board is dimmed while
 * its tiles can't be played; gridSize is the gap around the board in dp.
 */
@Composable
fun ArchetypeScreens.PriroMexBoardView(
    modifier: Modifier,
    state: Array<Array<Cell>>,
    gridSize: Int,
    availableTiles: Boolean,
    content: @Composable () -> Unit,
) {
    Box(
        modifier.alpha(if (availableTiles || state.isEmpty()) 1f else 0.6f).padding(gridSize.dp),
        contentAlignment = Alignment.TopCenter,
    ) { content() }
}

/**
 * The Twin Food board and its info button: every tile is drawn by CalculatorScreens.GameCell
 * through its restart block; a tile can be turned while the round is in progress.
 */
@Composable
fun ArchetypeScreens.BoardControls(uiState: UiState2, onEvent: ViewModelEventAdapter) {
    val send: (Any) -> Unit = remember(onEvent) { { event -> onEvent(event) } }
    val playable = uiState.isPlayable && uiState.subLevelStatus == ResultStatus.IN_PROGRESS
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The tiles are square, as wide as the board allows, as in the other boards.
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            @Suppress("UNCHECKED_CAST")
            CellGridContent(
                Modifier.fillMaxWidth(),
                uiState.cells as Array<Array<Any>>,
                (maxWidth / (uiState.cells.maxOfOrNull { it.size } ?: 1)).value,
                uiState.playgroundState,
                Arrangement.Center,
                Arrangement.Center,
            ) { position, cell ->
                CellComposable(Modifier, position, cell as Cell, false, playable, send, 0, 0, 0)(currentComposer, 0)
            }
        }
        TextButton(onClick = { onEvent(InfoEvent) }) { Text(stringResource(R.string.game_info)) }
    }
}
