/*
 * Lays out the sample board row by row from uiState.grid, with one 72 dp cell per entry. Under the
 * board, a replay button appears only while loading is true. Pressing it sends
 * TutorialEvent.Replay to onEvent. The screen holds no state of its own.
 */
package app.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.selbevex.dispatch.EventHandler
import com.norririx.selbevex.R
import settings.GridCellContent
import tutorial.TutorialEvent
import tutorialstate.PluginType

/**
 * The Lost Order tutorial's sample board (GridCellContent draws each number and records its place
 * for the hand) while the demonstration runs; once it has ended (loading), the demonstration can be
 * replayed.
 */
@Composable
fun LoadingScreen(loading: Boolean, uiState: PluginType, onEvent: EventHandler) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        uiState.grid.forEachIndexed { row, cells ->
            Row {
                cells.forEachIndexed { column, cell ->
                    Box(Modifier.padding(4.dp).size(72.dp)) {
                        // Each cell receives its (row, column) pair, both counted from 0 by
                        // forEachIndexed, so the first row's third cell gets (0, 2).
                        GridCellContent(Pair(row, column), cell)
                    }
                }
            }
        }
        if (loading) {
            OutlinedButton(
                onClick = remember(onEvent) { { onEvent(TutorialEvent.Replay) } },
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.game_restart), color = Color.White)
            }
        }
    }
}
