package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.caldenor.state.CaldeNorEvent
import app.caldenor.state.CellClickedEvent
import app.caldenor.state.CellState
import app.caldenor.state.PandaCell
import app.caldenor.state.UiState2
import app.caldenor.state.WrongCellState
import app.levels.OnEventAction
import app.ui.components.CellGridContent
import com.norririx.selbevex.R
import status.ResultStatus

/**
 * The Hidden Pandas game: the header and the board. Pandas show while the board is previewed,
 * then the player taps where they were.
 */
@Composable
fun MainScreen(uiState: UiState2, onEvent: (CaldeNorEvent) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painterResource(R.drawable.bg_hidden_panda), null, Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HeaderSection(uiState, onEvent)
            val playground = uiState.playground
            Text(
                stringResource(
                    if (playground.isPreview) R.string.hidden_pandas_remember else R.string.hidden_pandas_find
                ),
                color = Color.White,
                modifier = Modifier.padding(vertical = 16.dp),
            )
            BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                val columns = playground.cells.maxOfOrNull { it.size } ?: 1
                val cellSize = maxWidth / columns
                val roundOver = uiState.level.sub.status != ResultStatus.IN_PROGRESS
                @Suppress("UNCHECKED_CAST")
                CellGridContent(
                    Modifier,
                    playground.cells as Array<Array<Any>>,
                    cellSize.value,
                    playground.state,
                    Arrangement.Center,
                    Arrangement.Center,
                ) { (row, column), cell ->
                    cell as CellState
                    val open = cell is WrongCellState || (cell is PandaCell && cell.revealed)
                    GridCell(
                        Modifier.fillMaxSize(),
                        cell,
                        playground.isPlayable && !open,
                        playground.isPreview,
                        roundOver,
                        false,
                        { onEvent(CellClickedEvent(row, column)) },
                        null,
                    )
                }
            }
        }
    }
}

/**
 * Pause button, score with the points of the last tap, round of the level, pandas left and the
 * hint button.
 */
@Composable
fun HeaderSection(uiState: UiState2, onEvent: (CaldeNorEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = remember(onEvent) { OnEventAction(onEvent, 0) }) {
                Text(stringResource(R.string.game_pause), color = Color.White)
            }
            Text(
                stringResource(R.string.game_score, uiState.score.score) +
                    if (uiState.score.plus > 0) "  +${uiState.score.plus}" else "",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f),
            )
            TextButton(
                onClick = remember(onEvent) { OnEventAction(onEvent, 2) },
                enabled = uiState.isPlayable && uiState.playground.isPlayable,
            ) {
                Text(stringResource(R.string.game_hint), color = Color.White)
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                stringResource(R.string.hidden_pandas_round, uiState.level.sub.current, uiState.level.subLevelsCount),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                stringResource(R.string.hidden_pandas_left, uiState.level.sub.pandasLeft),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * One board cell. enabled: it takes taps; selected: pandas are shown (preview); pressed: the
 * round is over, so pandas not found show faded; focused: drawn with a light border.
 */
@Composable
fun GridCell(
    modifier: Modifier,
    cell: CellState,
    enabled: Boolean,
    selected: Boolean,
    pressed: Boolean,
    focused: Boolean,
    onClick: () -> Unit,
    onCellContent: (@Composable () -> Unit)?,
) {
    val color = when (cell) {
        is WrongCellState -> Color(0xFFE53935)
        is PandaCell -> if (cell.revealed) Color(0xFF66BB6A) else Color(0xFFFFF8E1)
        else -> Color(0xFFFFF8E1)
    }
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .padding(3.dp)
            .background(color, shape)
            .then(if (focused) Modifier.border(2.dp, Color.White, shape) else Modifier)
            .semantics { contentDescription = "cell" }
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (cell is PandaCell && (selected || cell.revealed || pressed)) {
            Image(
                painterResource(cell.index), null,
                Modifier.fillMaxSize().padding(4.dp)
                    .alpha(if (pressed && !cell.revealed && !selected) 0.4f else 1f),
            )
        }
        if (cell is WrongCellState) {
            Text("✕", color = Color.White, fontWeight = FontWeight.Bold)
        }
        onCellContent?.invoke()
    }
}
