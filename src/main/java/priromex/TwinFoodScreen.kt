package priromex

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
import app.priromex.board.Cell
import app.priromex.board.CellClicked
import app.priromex.board.InfoEvent
import app.priromex.board.PriroMexEvent
import app.priromex.board.TapEvent
import app.priromex.board.TileType
import app.priromex.board.UiState2
import app.ui.components.CellGridContent
import com.norririx.selbevex.R
import status.ResultStatus

/**
 * The Twin Food game: pause and info buttons, score with the points of the last move, time left,
 * round of the level and pairs left, then the board of food tiles.
 */
@Composable
fun TwinFoodScreen(uiState: UiState2, onEvent: (PriroMexEvent) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painterResource(R.drawable.background_priromex), null, Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onEvent(TapEvent) }) {
                    Text(stringResource(R.string.game_pause), color = TextColor)
                }
                Text(
                    stringResource(R.string.game_score, uiState.scoreTotal) +
                        if (uiState.scoreLast != 0L) "  %+d".format(uiState.scoreLast) else "",
                    color = TextColor,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = { onEvent(InfoEvent) }) {
                    Text(stringResource(R.string.game_info), color = TextColor)
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    stringResource(R.string.twin_food_round, uiState.currentSubLevelUi, uiState.subLevelsCount),
                    color = TextColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    stringResource(R.string.twin_food_pairs_left, uiState.subLevelPairsLeft),
                    color = TextColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    stringResource(R.string.twin_food_time, uiState.timeRemain.coerceAtLeast(0)),
                    color = TextColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            if (uiState.isTimeUp) {
                Text(
                    stringResource(R.string.twin_food_time_up),
                    color = TextColor,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(top = 16.dp),
                )
            }
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                val columns = uiState.cells.maxOfOrNull { it.size } ?: 1
                val cellSize = maxWidth / columns
                @Suppress("UNCHECKED_CAST")
                CellGridContent(
                    Modifier,
                    uiState.cells as Array<Array<Any>>,
                    cellSize.value,
                    uiState.playgroundState,
                    Arrangement.Center,
                    Arrangement.Center,
                ) { position, cell ->
                    FoodTile(
                        cell as Cell,
                        uiState.isPlayable && uiState.subLevelStatus == ResultStatus.IN_PROGRESS,
                    ) { onEvent(CellClicked(position)) }
                }
            }
        }
    }
}

/**
 * One tile: face down it shows its back; turned up, found or wrong it shows the food on a colour
 * that tells which; a tile gone from the board draws nothing.
 */
@Composable
fun FoodTile(cell: Cell, enabled: Boolean, onClick: () -> Unit) {
    if (cell.state == TileType.DISAPPEARED) return
    val color = when (cell.state) {
        TileType.CORRECT -> Color(0xFF66BB6A)
        TileType.ERROR -> Color(0xFFE53935)
        TileType.REVEALED -> Color(0xFFFFF8E1)
        else -> Color(0xFF5C6BC0)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(3.dp)
            .background(color, RoundedCornerShape(8.dp))
            .semantics { contentDescription = "tile" }
            .clickable(enabled = enabled && cell.state == TileType.BASIC, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (cell.state != TileType.BASIC) {
            Image(painterResource(cell.icon), null, Modifier.fillMaxSize().padding(6.dp))
        }
    }
}

/** Dark text, readable on the light background. */
private val TextColor = Color(0xFF212121)
