package app.game.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.CellGridContent
import com.norririx.selbevex.R
import game.grid.Cell
import game.grid.CellClicked
import game.grid.CellState
import game.grid.GarbeTixEvent
import game.grid.SimpleEvent
import game.grid.UiState2
import status.VisibilityStatus

/**
 * The Twin Hunt game: pause button, score with the points of the last pair, board of the level,
 * moves used of those allowed, the instruction, then the cards.
 */
@Composable
fun TwinHuntScreen(uiState: UiState2, onEvent: (GarbeTixEvent) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(painterResource(uiState.backgroundId), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onEvent(SimpleEvent) }) {
                    Text(stringResource(R.string.game_pause), color = TextColor)
                }
                Text(
                    stringResource(R.string.game_score, uiState.scoreTotal) +
                        if (uiState.scoreLast != 0L) "  %+d".format(uiState.scoreLast) else "",
                    color = TextColor,
                    fontWeight = FontWeight.Bold,
                )
            }
            Text(
                "${uiState.currentSubLevel} / ${uiState.subLevelsCount}    ${uiState.usedMoves} / ${uiState.totalMoves}",
                color = TextColor,
                style = MaterialTheme.typography.bodyMedium,
            )
            uiState.message?.let { Text(stringResource(it), color = TextColor, modifier = Modifier.padding(top = 8.dp)) }
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                val columns = uiState.cells.maxOfOrNull { it.size } ?: 1
                @Suppress("UNCHECKED_CAST")
                CellGridContent(
                    Modifier,
                    uiState.cells as Array<Array<Any>>,
                    (maxWidth / columns).value,
                    VisibilityStatus.entries[uiState.playgroundState.ordinal],
                    Arrangement.Center,
                    Arrangement.Center,
                ) { position, cell ->
                    TwinCard(cell as Cell, uiState.itemBackgroundId, uiState.isPlayable) { onEvent(CellClicked(position)) }
                }
            }
        }
    }
}

/** One card: face down it shows the card back; turned up or found it shows its face; gone, nothing. */
@Composable
fun TwinCard(cell: Cell, backRes: Int, enabled: Boolean, onClick: () -> Unit) {
    if (cell.state == CellState.DISAPPEARED) return
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(3.dp)
            .background(if (cell.state == CellState.CORRECT) Color(0xFF66BB6A) else Color(0xFFFFF8E1), RoundedCornerShape(8.dp))
            .semantics { contentDescription = "card" }
            .clickable(enabled = enabled && cell.state == CellState.BASIC, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(painterResource(if (cell.state == CellState.BASIC) backRes else cell.icon), null, Modifier.fillMaxSize().padding(6.dp))
    }
}

/** Dark text, readable on the light background. */
private val TextColor = Color(0xFF212121)
