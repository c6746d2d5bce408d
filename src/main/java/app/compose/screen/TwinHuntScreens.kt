/*
 * Draws the Twin Hunt game screen. GameBoard lays a cropped background image under a column that
 * holds the score summary, the message, a grid of square cards and the hint. Each of these is
 * built as a lambda object and invoked at once with the current composer. ScoreSummary, GridCell
 * and SubtitleText draw the score rows, one card and the optional instruction. GridCell turns a
 * tap on a face-down card into a CellClicked event through onEvent. Everything shown comes from
 * UiState2; the only state kept here is a remembered click callback.
 */
package app.compose.screen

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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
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
import app.flow.dispatch.ViewModelEventAdapter
import app.game.screens.CellLambda
import app.game.screens.EventLambda
import app.game.screens.ModifierComposableLambda
import app.game.screens.UiStateLambda
import app.ui.components.CellGridContent
import com.norririx.selbevex.R
import game.grid.Cell
import game.grid.CellClicked
import game.grid.CellState
import game.grid.UiState2
import status.VisibilityStatus

// Twin Hunt's screen, called by its first-commit pieces (app/game/screens: UiStateLambda,
// CellLambda, ModifierComposableLambda, EventLambda).

/** Dark text, readable on the light background. */
private val TextColor = Color(0xFF212121)

/**
 * The Twin Hunt game: the score summary, the instruction of the board, the level's hint picture,
 * then the cards.
 */
@Composable
fun GameBoard(uiState: UiState2, onEvent: ViewModelEventAdapter) {
    // The Box puts the content column on top of the full-screen background image.
    Box(modifier = Modifier.fillMaxSize()) {
        // Crop scales the image to fill the whole screen and cuts off what overflows instead of
        // leaving bars. The image has no content description.
        Image(painterResource(uiState.backgroundId), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // 16 dp padding on every side, with the children centred horizontally.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each piece is built as an object and invoked with currentComposer and a changed mask
            // of 0, so no argument is marked as known-unchanged.
            UiStateLambda(uiState, onEvent, 0, 1)(currentComposer, 0)
            // ModifierComposableLambda is used twice, here with the message and below with the
            // hint id, with different padding and last argument.
            ModifierComposableLambda(Modifier.padding(top = 8.dp), uiState.message, 0, 0)(currentComposer, 0)
            // BoxWithConstraints exposes maxWidth, which the grid uses to size its cells. The top
            // padding does not reduce the width.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The widest row sets the column count, and 1 is used when there are no rows. For
                // example, a maxWidth of 360 dp over 4 columns gives 90 dp cells.
                val columns = uiState.cells.maxOfOrNull { it.size } ?: 1
                // The cast only adapts the array to CellGridContent's signature, and each cell is
                // cast back to Cell in the slot. playgroundState is mapped to VisibilityStatus by
                // ordinal, so both enums must keep their constants in the same order.
                @Suppress("UNCHECKED_CAST")
                CellGridContent(
                    Modifier,
                    uiState.cells as Array<Array<Any>>,
                    (maxWidth / columns).value,
                    VisibilityStatus.entries[uiState.playgroundState.ordinal],
                    Arrangement.Center,
                    Arrangement.Center,
                ) { position, cell ->
                    CellLambda(
                        Modifier, position, cell as Cell, uiState.isPlayable, uiState.itemBackgroundId,
                        onEvent, 0, 0, 0,
                    )(currentComposer, 0)
                }
            }
            // The hint picture comes last, 16 dp below the grid.
            ModifierComposableLambda(Modifier.padding(top = 16.dp), uiState.hintId, 0, 1)(currentComposer, 0)
        }
    }
}

/** Pause button, score with the points of the last pair, the board of the level and the moves used. */
@Composable
fun ScoreSummary(uiState: UiState2, onEvent: ViewModelEventAdapter) {
    // The pause button and the score share the first row, and the progress counters sit on the
    // line below.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // remember, keyed on onEvent, keeps the same click object across recompositions until
            // the adapter changes.
            TextButton(onClick = remember(onEvent) { EventLambda(onEvent, 0) }) {
                Text(stringResource(R.string.game_pause), color = TextColor)
            }
            // The last pair's points are added with an explicit sign only when they are non-zero.
            // A scoreLast of -5 appends "  -5" to the score text, and 0 appends nothing.
            Text(
                stringResource(R.string.game_score, uiState.scoreTotal) +
                    if (uiState.scoreLast != 0L) "  %+d".format(uiState.scoreLast) else "",
                color = TextColor,
                fontWeight = FontWeight.Bold,
            )
        }
        // Sub-level 2 of 5 with 7 of 20 moves used reads "2 / 5    7 / 20".
        Text(
            "${uiState.currentSubLevel} / ${uiState.subLevelsCount}    ${uiState.usedMoves} / ${uiState.totalMoves}",
            color = TextColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * One card: face down it shows the card back (backRes); turned up or found it shows its face;
 * gone, nothing. A tap sends CellClicked with its position.
 */
@Composable
fun GridCell(
    modifier: Modifier,
    position: Pair<*, *>,
    cell: Cell,
    enabled: Boolean,
    backRes: Int,
    onEvent: (Any?) -> Unit,
) {
    // A disappeared card emits nothing at all, not even its padded box.
    if (cell.state == CellState.DISAPPEARED) return
    // A CORRECT card gets one background colour and every other state gets the other. The
    // semantics label gives accessibility a name for the card, since the image has no description.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(3.dp)
            .background(if (cell.state == CellState.CORRECT) Color(0xFF66BB6A) else Color(0xFFFFF8E1), RoundedCornerShape(8.dp))
            .semantics { contentDescription = "card" }
            .clickable(enabled = enabled && cell.state == CellState.BASIC) {
                // Taps register only on BASIC cards while enabled is true, so turned or matched
                // cards ignore them. The unchecked cast assumes the position holds two Ints.
                @Suppress("UNCHECKED_CAST")
                onEvent(CellClicked(position as Pair<Int, Int>))
            },
        contentAlignment = Alignment.Center,
    ) {
        // A BASIC card shows the shared back image backRes, and any other visible state shows the
        // card's own icon.
        Image(painterResource(if (cell.state == CellState.BASIC) backRes else cell.icon), null, Modifier.fillMaxSize().padding(6.dp))
    }
}

/** The instruction under the score, while there is one. */
@Composable
fun SubtitleText(modifier: Modifier, value: Int?) {
    // A null resource id means there is no instruction, and nothing is emitted.
    if (value == null) return
    Text(stringResource(value), color = TextColor, modifier = modifier)
}
