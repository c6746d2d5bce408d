package app.numorder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.game.state.CellStatus
import app.game.state.GameEvent
import app.game.state.NumberCell
import app.game.state.UiState
import com.norririx.selbevex.R
import numorderstate.CellSelected
import numorderstate.Pause
import status.VisibilityStatus

/**
 * The Num Order game: pause, round and score on top, then the board. The numbers show for a
 * moment, then turn face down and are tapped from the smallest up.
 */
@Composable
fun NumOrderScreen(uiState: UiState, onEvent: (GameEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF1B2A49)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onEvent(Pause) }) {
                Text(stringResource(R.string.game_pause), color = Color.White)
            }
            Text(
                stringResource(R.string.hidden_pandas_round, uiState.subLevelUiIndex, uiState.sublevelCount),
                color = Color.White,
                modifier = Modifier.weight(1f),
            )
            Text(
                stringResource(R.string.game_score, uiState.score) +
                    if (uiState.scoreUpdate > 0) "  +${uiState.scoreUpdate}" else "",
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        }
        Text(
            stringResource(if (uiState.isPlayable) R.string.num_order_task else R.string.num_order_remember),
            color = Color.White,
            modifier = Modifier.padding(vertical = 16.dp),
        )
        if (uiState.playgroundState != VisibilityStatus.HIDING) {
            uiState.numbers.forEachIndexed { row, cells ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    cells.forEachIndexed { column, cell ->
                        NumberCellView(
                            cell, "cell ${row + 1}-${column + 1}", uiState.isPlayable && cell.status == CellStatus.Closed,
                            Modifier.weight(1f),
                        ) { onEvent(CellSelected(row, column)) }
                    }
                }
            }
        }
    }
}

/**
 * One cell: empty, its number shown, face down, or red when tapped
 * out of order. Face-down cells are named by their place ("cell 2-3") so they can be told apart.
 */
@Composable
fun NumberCellView(cell: NumberCell, name: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val color = when (cell.status) {
        CellStatus.Empty -> Color.Transparent
        CellStatus.Open -> Color(0xFF3949AB)
        CellStatus.Closed -> Color(0xFF90A4AE)
        CellStatus.Wrong -> Color(0xFFE53935)
    }
    Box(
        modifier = modifier.aspectRatio(1f).padding(4.dp)
            .background(color, RoundedCornerShape(8.dp))
            .semantics { if (cell.status == CellStatus.Closed) contentDescription = name }
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (cell.value != null && cell.status != CellStatus.Closed && cell.status != CellStatus.Empty) {
            Text(cell.value.toString(), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
    }
}
