package app.dorlezo.ui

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.game.model.CellTapped
import app.game.model.GameEvent
import app.game.model.NumberCell
import app.game.model.NumberStatus
import app.game.model.PauseGame
import app.game.model.UiState2
import app.ui.components.CellGridContent
import com.norririx.selbevex.R
import status.VisibilityStatus

/** Colours of the numbers; a round uses as many of them as its colour count. */
private val numberColors = listOf(Color(0xFF3949AB), Color(0xFF00897B), Color(0xFF8E24AA), Color(0xFFF4511E))

/**
 * The Lost Order game: pause button, score with the points of the last tap, time left and round,
 * then the board of numbers to tap from the smallest up.
 */
@Composable
fun LostOrderScreen(uiState: UiState2, onEvent: (GameEvent) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painterResource(R.drawable.lost_order_background), null, Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onEvent(PauseGame) }) {
                    Text(stringResource(R.string.game_pause), color = TextColor)
                }
                Text(
                    stringResource(R.string.game_score, uiState.score) +
                        if (uiState.scoreUpdate != 0L) "  %+d".format(uiState.scoreUpdate) else "",
                    color = TextColor,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                )
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    stringResource(R.string.lost_order_round, uiState.currentSubLevel, uiState.subLevelCount),
                    color = TextColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    stringResource(R.string.lost_order_time, uiState.time.coerceAtLeast(0)),
                    color = TextColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Text(
                stringResource(if (uiState.isTimeout) R.string.lost_order_time_up else R.string.lost_order_hint),
                color = TextColor,
                modifier = Modifier.padding(vertical = 16.dp),
            )
            BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                val columns = uiState.numbers.maxOfOrNull { it.size } ?: 1
                val cellSize = maxWidth / columns
                val playable = !uiState.isTimeout && !uiState.isWon &&
                    uiState.playgroundState == VisibilityStatus.SHOWED
                @Suppress("UNCHECKED_CAST")
                CellGridContent(
                    Modifier,
                    uiState.numbers as Array<Array<Any>>,
                    cellSize.value,
                    uiState.playgroundState,
                    Arrangement.Center,
                    Arrangement.Center,
                ) { (row, column), cell ->
                    NumberTile(cell as NumberCell, playable) { onEvent(CellTapped(row, column)) }
                }
            }
        }
    }
}

/** One number: its colour while untapped, green once tapped in order, red when tapped too early. */
@Composable
fun NumberTile(number: NumberCell, enabled: Boolean, onClick: () -> Unit) {
    val color = when (number.status) {
        NumberStatus.Success -> Color(0xFF66BB6A)
        NumberStatus.Fail -> Color(0xFFE53935)
        NumberStatus.Neutral -> numberColors[number.variant % numberColors.size]
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(3.dp)
            .background(color, RoundedCornerShape(8.dp))
            .clickable(enabled = enabled && number.status == NumberStatus.Neutral, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(number.value.toString(), color = Color.White, fontWeight = FontWeight.Bold)
    }
}

/** Dark text, readable on the light background. */
private val TextColor = Color(0xFF212121)
