/*
 * Draws the tutorial's game board and the hand that points at one of its cells. TutorialImage lays
 * out the playground row by row and records each cell's size and root position in
 * TutorialScreens.positionCache under its (row, column). HandOnboardingOverlay reads that cache
 * back through uiState.handIndex. The hand therefore appears only after the board has been laid
 * out at least once. Once the tutorial is finished, a restart button is added below the board.
 */
package app.tutorial2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.caldenor.state.PandaCell
import com.norririx.selbevex.R
import ui.state.CaldeNorTutorialEvent
import ui.state.UiState

/**
 * The tutorial board: pandas show during the preview and where the hand has tapped. Each cell's
 * place goes into TutorialScreens.positionCache for the hand overlay. Once finished, the
 * demonstration can be replayed.
 */
@Composable
fun TutorialImage(uiState: UiState, isFinished: Boolean, onEvent: (CaldeNorTutorialEvent) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The row and column indices here form the cache key that the hand overlay looks up later.
        uiState.playground.forEachIndexed { row, cells ->
            Row {
                cells.forEachIndexed { column, cell ->
                    val shown = cell is PandaCell && (uiState.isPreview || cell.revealed)
                    // A revealed panda cell gets one fill colour and every other cell gets the
                    // other. The fill follows revealed alone, not the preview.
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .size(72.dp)
                            .background(
                                if (cell is PandaCell && cell.revealed) Color(0xFF66BB6A) else Color(0xFFFFF8E1),
                                RoundedCornerShape(8.dp),
                            )
                            .onGloballyPositioned { coordinates ->
                                val size = coordinates.size
                                // This runs on every layout pass, so moved cells overwrite their
                                // entry. The cell's size is stored as an IntOffset of width and
                                // height, next to its position in the root.
                                TutorialScreens.positionCache[Pair(row, column)] =
                                    IntOffset(size.width, size.height) to coordinates.positionInRoot()
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // A panda is drawn during the preview or once revealed. Cells that are not
                        // PandaCell stay empty.
                        if (shown) {
                            // shown is true only for a PandaCell, so this cast holds. Its index is
                            // used as the drawable id.
                            Image(painterResource((cell as PandaCell).index), null, Modifier.size(60.dp))
                        }
                    }
                }
            }
        }
        // The restart button exists only after the demonstration ends. Its click is remembered per
        // onEvent and uses OnEventAction1 kind 1.
        if (isFinished) {
            OutlinedButton(
                onClick = remember(onEvent) { OnEventAction1(onEvent, 1) },
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.game_restart), color = Color.White)
            }
        }
    }
}

/**
 * A hand over the cell at uiState.handIndex (as recorded in TutorialScreens.positionCache), drawn
 * smaller while it presses.
 */
@Composable
fun AnimatedVisibilityScope.HandOnboardingOverlay(uiState: UiState) {
    // Nothing is drawn while no cell is targeted.
    val index = uiState.handIndex ?: return
    // There is no entry until the board has been laid out, so the first frames can draw no hand.
    val (size, position) = TutorialScreens.positionCache[index] ?: return
    if (size == null || position == null) return
    // The hand shrinks from 48 dp to 36 dp while handClick is set, which reads as a press.
    val handSize = if (uiState.handClick) 36.dp else 48.dp
    Image(
        painterResource(R.drawable.tutorial_hand),
        null,
        Modifier
            .offset {
                // The hand's top-left corner goes to the cell's centre. For example, a cell at x
                // 100 px with width 180 px places it at x 190, with fractions truncated by toInt.
                IntOffset(
                    (position.x + size.x / 2).toInt(),
                    (position.y + size.y / 2).toInt(),
                )
            }
            .size(handSize),
    )
}

