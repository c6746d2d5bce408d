/*
 * Lays out the tutorial board from uiState.cells row by row, with a fixed 96dp box per slot. Each
 * box hands its layout coordinates to PositionStateSaver, tagged with its (row, column) pair, and
 * each card's events are forwarded to onEvent. The restart button appears under the board once
 * isFinished is true. TutorialOverlay passes the same state to the shared ScreenContent renderer.
 */
package app.garbetix.tutorial

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.board.BoardUiState
import app.compose.screen.GridCell
import app.flow.dispatch.ViewModelEventAdapter
import app.grid.ScreenContent
import app.tutorial.PositionStateSaver
import com.norririx.selbevex.R

/**
 * The Twin Hunt tutorial's sample board, played by TutorialAnimationCoroutine; each card's place
 * goes into [cache] (PositionStateSaver kind 1) for the hand. Once finished, the demonstration can
 * be replayed (OnEventAction kind 1).
 */
@Composable
fun TutorialBoardContent(isFinished: Boolean, uiState: BoardUiState, onEvent: ViewModelEventAdapter) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        uiState.cells.forEachIndexed { row, cells ->
            Row {
                cells.forEachIndexed { column, cell ->
                    val position = Pair(row, column)
                    // padding comes before size, so each slot is 96dp plus 4dp on each side, a
                    // 104dp pitch. The position callback is remembered per pair, so it is not
                    // rebuilt on recomposition.
                    Box(
                        Modifier.padding(4.dp).size(96.dp)
                            .onGloballyPositioned(remember(position) { PositionStateSaver(position, 1) }),
                    ) {
                        // An empty slot keeps its box, so the remaining cards stay in their grid
                        // places.
                        if (cell != null) {
                            GridCell(Modifier, position, cell, false, uiState.itemBackgroundId) { onEvent(it) }
                        }
                    }
                }
            }
        }
        if (isFinished) {
            OutlinedButton(
                onClick = remember(onEvent) { OnEventAction(onEvent, 1) },
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.game_restart), color = Color.White)
            }
        }
    }
}

/** The hand over the card the demonstration taps: the shared tutorial overlay, kind 4. */
@Composable
fun AnimatedVisibilityScope.TutorialOverlay(uiState: BoardUiState) {
    // ScreenContent returns a composable function, which is invoked with this
    // AnimatedVisibilityScope, the current composer and 0.
    ScreenContent(uiState, 4)(this, currentComposer, 0)
}
