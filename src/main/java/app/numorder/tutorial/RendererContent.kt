package app.numorder.tutorial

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
import app.grid.ScreenContent
import app.selbevex.dispatch.EventHandler
import app.soldetec.state.HandUiState
import app.tutorial.PositionStateSaver
import app.ui.screens2.CalculatorScreens
import com.norririx.selbevex.R

/** Places of the Num Order tutorial's cells (PositionStateSaver, any kind but 0 to 3), for the hand. */
val cache = HashMap<Any, Any>()

/**
 * The Num Order tutorial's sample board, played by animateGrid; each cell's place goes into
 * [cache]. Once finished, the demonstration can be replayed (TutorialEventAction kind 1).
 */
@Composable
fun RendererContent(uiState: HandUiState, onEvent: EventHandler) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        uiState.numbers.forEachIndexed { row, cells ->
            Row {
                cells.forEachIndexed { column, cell ->
                    val position = Pair(row, column)
                    Box(
                        Modifier.padding(4.dp).size(80.dp)
                            .onGloballyPositioned(remember(position) { PositionStateSaver(position, 4) }),
                    ) {
                        CalculatorScreens.NumberDisplay(Modifier, cell, cell.value ?: 0, false)
                    }
                }
            }
        }
        if (uiState.isFinished) {
            OutlinedButton(
                onClick = remember(onEvent) { TutorialEventAction(onEvent, 1) },
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.game_restart), color = Color.White)
            }
        }
    }
}

/** The hand over the cell the demonstration taps: the shared tutorial overlay, kind 9. */
@Composable
fun AnimatedVisibilityScope.InputPanel(uiState: HandUiState) {
    ScreenContent(uiState, 9)(this, currentComposer, 0)
}
