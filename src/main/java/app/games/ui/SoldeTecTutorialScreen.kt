/*
 * During layout, the board's measured size and root position go into one state holder, which is
 * read back to place the hand. gridIndexToOffset turns the hand's cell into a point inside the
 * board, and that point is added to the board's position. Around this sits a column with the
 * title, the non-interactive board, a restart button once completed, and a bottom button whose
 * label depends on the action's ordinal.
 */
package app.games.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.auth2.ComposeUiUtils
import app.soldetec.model.PlaygroundEvent
import app.soldetec.tutorial.EventDispatchAction
import app.state3.TutorialScreenEvent
import app.theme.ColorPalette
import com.norririx.selbevex.R
import u5.UiState

/**
 * Dot Weave's tutorial page: the first level's board (ComposeUiUtils.GameBoard) on which the
 * demonstration (SoldeTecTutorialRunner) draws the lines, the hand over the cell it has reached,
 * and the button, labelled as the tutorial was opened (EventDispatchAction kind 0). Once the
 * demonstration has ended it can be replayed (kind 1).
 */
@Composable
fun SoldeTecTutorialScreen(uiState: UiState, onEvent: (TutorialScreenEvent) -> Unit) {
    // This stays null until the board has been laid out once, so no hand is drawn on the first
    // frame. Writing it from onGloballyPositioned triggers the recomposition that draws the hand.
    val board = remember { mutableStateOf<Pair<IntSize, Offset>?>(null) }
    // The demonstration board takes no input: the runner draws its lines.
    val ignoreInput = remember { { _: PlaygroundEvent -> } }
    // The outer Box lets the hand image sit over the column at an explicit offset.
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().systemBarsPadding().padding(horizontal = 16.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.tutorial_title),
                Modifier.padding(top = 24.dp, bottom = 48.dp),
                color = ColorPalette.text,
                style = MaterialTheme.typography.headlineSmall,
            )
            // aspectRatio(1f) makes the board a square as wide as the column. Its size and root
            // position are recorded again whenever its layout changes.
            Box(
                Modifier.fillMaxWidth().aspectRatio(1f)
                    .onGloballyPositioned { board.value = it.size to it.positionInRoot() },
            ) {
                ComposeUiUtils.GameBoard(uiState.gameUiState, ignoreInput, currentComposer, 0)
            }
            if (uiState.isCompleted) {
                OutlinedButton(
                    onClick = remember(onEvent) { EventDispatchAction(onEvent, 1) },
                    modifier = Modifier.padding(top = 16.dp),
                ) {
                    Text(stringResource(R.string.game_restart), color = Color.White)
                }
            }
            // The weighted spacer takes the leftover height, which pushes the bottom button to the
            // foot of the column.
            Spacer(Modifier.weight(1f))
            // Only ordinals 0 and 1 have their own labels; any other ordinal, such as 2, falls to
            // the last resource.
            val label = when (uiState.action.ordinal) {
                0 -> 2131821098
                1 -> 2131821982
                else -> 2131820910
            }
            ComposeUiUtils.SelectableButton(
                label, 0, 4, currentComposer, Modifier.fillMaxWidth(),
                remember(onEvent) { EventDispatchAction(onEvent, 0) }, true,
            )
        }
        val hand = uiState.handPosition
        val placed = board.value
        // The hand is drawn only when both its cell and the board's measurement are known; if
        // either is null, nothing is drawn.
        if (hand != null && placed != null) {
            // Only the board's width is passed, which is enough because the board is square;
            // cells.size is passed as the grid dimension.
            @Suppress("UNCHECKED_CAST")
            val center = ComposeUiUtils.gridIndexToOffset(
                placed.first.width.toFloat(), uiState.gameUiState.cells.size, hand as Pair<Int, Int>,
            )
            // The offset is truncated to whole pixels on each axis: a board at (0, 300.6) and a
            // cell point of (120.4, 80.7) give IntOffset(120, 381).
            Image(
                painterResource(R.drawable.tutorial_hand),
                null,
                Modifier
                    .offset { IntOffset((placed.second.x + center.x).toInt(), (placed.second.y + center.y).toInt()) }
                    .size(48.dp),
            )
        }
    }
}
