/*
 * Shows either the sample board or, once isFinished is true, only the restart button, never both.
 * The board is drawn from uiState.gameBoard row by row, with each cell in a 64dp box.
 * TutorialHintOverlay passes the same state to the shared ScreenContent renderer.
 */
package app.grid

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow.dispatch.ViewModelEventAdapter
import com.norririx.selbevex.R
import tutorialstate.OrbitKingTutorialState

/**
 * The Orbit King tutorial's sample board (CellLayoutContent draws each planet) while the
 * demonstration runs; once it has ended, the demonstration can be replayed (EventClickAction
 * kind 1).
 */
@Composable
fun TutorialAnimatedContent(isFinished: Boolean, uiState: OrbitKingTutorialState, onEvent: ViewModelEventAdapter) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        if (!isFinished) {
            // The outer index is the row and the inner one the column. Each slot is 64dp plus 4dp
            // padding on every side, a 72dp pitch, and CellLayoutContent gets the cell together
            // with its (row, column) pair.
            uiState.gameBoard.forEachIndexed { row, cells ->
                Row {
                    cells.forEachIndexed { column, cell ->
                        Box(Modifier.padding(4.dp).size(64.dp)) {
                            CellLayoutContent(Pair(row, column), cell, currentComposer, 0)
                        }
                    }
                }
            }
        } else {
            // The click action is remembered per onEvent, so the button keeps the same one across
            // recompositions.
            OutlinedButton(
                onClick = remember(onEvent) { EventClickAction(onEvent, 1) },
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.game_restart), color = Color.White)
            }
        }
    }
}

/** The hand over the tile the demonstration picks: the shared tutorial overlay, kind 0. */
@Composable
fun AnimatedVisibilityScope.TutorialHintOverlay(uiState: OrbitKingTutorialState) {
    // The returned composable is invoked directly with this scope, the current composer and 0.
    ScreenContent(uiState, 0)(this, currentComposer, 0)
}
