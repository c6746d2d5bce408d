package matchflag.tutorial.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.selbevex.dispatch.EventHandler
import com.norririx.selbevex.R
import game.ui.state.GameUiState

/**
 * The Match the Flag tutorial's sample board, played by tutorialFlowCoroutine: each card is drawn
 * by CellPositionContent, which records its place for the hand. Once finished, the demonstration
 * can be replayed (SendEventAction kind 1).
 */
@Composable
fun TutorialBoard(uiState: GameUiState, isFinished: Boolean, onEvent: EventHandler) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        uiState.cells.forEachIndexed { row, cells ->
            Row {
                cells.forEachIndexed { column, cell ->
                    Box(Modifier.padding(4.dp).size(120.dp, 72.dp)) {
                        CellPositionContent(Pair(row, column), cell)
                    }
                }
            }
        }
        if (isFinished) {
            OutlinedButton(
                onClick = remember(onEvent) { SendEventAction(onEvent, 1) },
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.game_restart), color = Color.White)
            }
        }
    }
}

/** The hand over the card the demonstration taps (its place from cellPositions), smaller while it presses. */
@Composable
fun AnimatedVisibilityScope.TutorialHand(uiState: GameUiState) {
    val position = cellPositions[uiState.handIndex ?: return] ?: return
    Image(
        painterResource(R.drawable.tutorial_hand),
        null,
        Modifier
            .offset { IntOffset(position.x.toInt() + 48, position.y.toInt() + 24) }
            .size(if (uiState.handClick) 36.dp else 48.dp),
    )
}
