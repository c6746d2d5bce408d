/*
 * Draws the number-tapping game: a cropped background image, then a header with score, round, time
 * and per-round labels, a hint line, and a grid of numbered cells sized to the screen width.
 * Everything is read from UiState2. Taps leave only as events through the EventHandler: a
 * CellTapped with the cell's row and column for the grid, and callback objects for pause and hint.
 * Cells take taps only while the board is showing, time remains and the level is not won, and each
 * cell only until it has been tapped.
 */
package app.compose.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dorlezo.state.DorleZoDefaults
import app.dorlezo.state.EventCallback
import app.dorlezo.state.LevelLabelRow
import app.dorlezo.state.LevelProgressLabel2
import app.dorlezo.state.NumberItem
import app.game.model.CellTapped
import app.game.model.NumberCell
import app.game.model.NumberStatus
import app.game.model.UiState2
import app.selbevex.dispatch.EventHandler
import app.ui.components.CellGridContent
import com.norririx.selbevex.R
import status.ResultStatus
import status.VisibilityStatus

// Lost Order's screen, called by its first-commit pieces (app/dorlezo/state: StateContent,
// NumberItem, EventCallback, LevelLabelRow, AnimatedLevelContent).

/** Colours of the numbers; a round uses as many of them as its colour count. */
private val numberColors = listOf(Color(0xFF3949AB), Color(0xFF00897B), Color(0xFF8E24AA), Color(0xFFF4511E))

/** Dark text, readable on the light background. */
private val TextColor = Color(0xFF212121)

/**
 * The Lost Order game: the score summary, then the board of numbers to tap from the smallest up.
 */
@Composable
fun GameScreen(uiState: UiState2, onEvent: EventHandler) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The background is drawn first, so the column is laid on top of it. It has no content
        // description.
        Image(
            painterResource(R.drawable.lost_order_background), null, Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ScoreSummary(uiState, onEvent)
            // Once time is up, the hint is replaced by the time-up message.
            Text(
                stringResource(if (uiState.isTimeout) R.string.lost_order_time_up else R.string.lost_order_hint),
                color = TextColor,
                modifier = Modifier.padding(vertical = 16.dp),
            )
            BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The widest row sets the column count. An empty board falls back to 1, so the
                // division below never divides by zero.
                val columns = uiState.numbers.maxOfOrNull { it.size } ?: 1
                // Cells are square and share the width: 360 dp over 6 columns gives 60 dp each.
                val cellSize = maxWidth / columns
                // Computed once per composition and handed to every cell, so a won or timed-out
                // board stops taking taps everywhere at once.
                val playable = !uiState.isTimeout && !uiState.isWon &&
                    uiState.playgroundState == VisibilityStatus.SHOWED
                // The cast only fits the grid's parameter type. Each cell is cast back to
                // NumberCell when drawn, which fails for anything else.
                @Suppress("UNCHECKED_CAST")
                CellGridContent(
                    Modifier,
                    uiState.numbers as Array<Array<Any>>,
                    cellSize.value,
                    uiState.playgroundState,
                    Arrangement.Center,
                    Arrangement.Center,
                ) { (row, column), cell ->
                    val onClick = remember(row, column) { { onEvent(CellTapped(row, column)) } }
                    // The click lambda is remembered per row and column, so a cell keeps the same
                    // instance across recompositions.
                    NumberItem(Modifier, cell as NumberCell, playable, onClick, 0, 0)(currentComposer, 0)
                }
            }
        }
    }
}

/**
 * Pause and hint buttons, the score with the points of the last tap, the level's status icon, the
 * round and time left, and one label per round: the rounds done so far, red after a wrong tap.
 */
@Composable
fun ScoreSummary(uiState: UiState2, onEvent: EventHandler) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Remembering on onEvent keeps one callback object until the handler changes.
            TextButton(onClick = remember(onEvent) { EventCallback(onEvent, 0) }) {
                Text(stringResource(R.string.game_pause), color = TextColor)
            }
            // The score change is appended only when nonzero and always carries a sign: 15 gives "
            // +15" and -5 gives "  -5".
            Text(
                stringResource(R.string.game_score, uiState.score) +
                    if (uiState.scoreUpdate != 0L) "  %+d".format(uiState.scoreUpdate) else "",
                color = TextColor,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f),
            )
            // Shows a check once the level has succeeded and the game's logo otherwise.
            // AnimatedContent animates the swap whenever this changes.
            val statusIcon =
                if (uiState.levelStatus == ResultStatus.SUCCESS) R.drawable.ic_round_check_circle_24
                else R.drawable.ic_lost_orderlogo
            // The fixed 40 dp box keeps the header layout steady while the icons swap.
            Box(Modifier.size(40.dp)) {
                AnimatedContent(targetState = statusIcon, label = "status") { icon ->
                    DorleZoDefaults.defaultSpec.invoke(this, icon, currentComposer, 0)
                }
            }
            // Hint is offered only while the board is shown and time remains; this check does not
            // look at isWon.
            TextButton(
                onClick = remember(onEvent) { EventCallback(onEvent, 2) },
                enabled = uiState.playgroundState == VisibilityStatus.SHOWED && !uiState.isTimeout,
            ) {
                Text(stringResource(R.string.game_hint), color = TextColor)
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                stringResource(R.string.lost_order_round, uiState.currentSubLevel, uiState.subLevelCount),
                color = TextColor,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Negative time left is shown as 0.
            Text(
                stringResource(R.string.lost_order_time, uiState.time.coerceAtLeast(0)),
                color = TextColor,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // One label per round. Rounds before the current one are numbered and the rest get null:
        // with 5 rounds and currentSubLevel 3, the labels are 1, 2, null, null, null.
        val labels = List(uiState.subLevelCount) { index ->
            LevelProgressLabel2(if (index < uiState.currentSubLevel - 1) index + 1 else null)
        }
        Row(modifier = Modifier.padding(top = 8.dp)) {
            // The row receives true when the level has failed.
            LevelLabelRow(labels, uiState.levelStatus == ResultStatus.FAIL)(this, currentComposer, 0)
        }
    }
}

/** One number: its colour while untapped, green once tapped in order, red when tapped too early. */
@Composable
fun NumberTile(modifier: Modifier, number: NumberCell, enabled: Boolean, onClick: () -> Unit) {
    // Tapped status overrides the palette: green for Success, red for Fail.
    val color = when (number.status) {
        NumberStatus.Success -> Color(0xFF66BB6A)
        NumberStatus.Fail -> Color(0xFFE53935)
        // Untapped numbers cycle through the four colours by variant: variant 5 takes index 1.
        NumberStatus.Neutral -> numberColors[number.variant % numberColors.size]
    }
    // Tapped cells stay unclickable even while the board is playable, so each number can be tapped
    // only once.
    val clickable = enabled && number.status == NumberStatus.Neutral
    // The cell fills its grid slot with a 3 dp inset on each side before its rounded fill.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(3.dp)
            .background(color, RoundedCornerShape(8.dp))
            .composed { LevelLabelRow(clickable, onClick, 0)(this, currentComposer, 0) as Modifier },
        contentAlignment = Alignment.Center,
    ) {
        Text(number.value.toString(), color = Color.White, fontWeight = FontWeight.Bold)
    }
}
