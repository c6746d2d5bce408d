/*
 * Implements the content lambda of a tutorial's AnimatedContent as a class, and receives the
 * target state as finished. Only kind 5 draws anything: the frames of the tutorial state become
 * rows of fixed-size boxes, each filled by PositionCellRenderer with its row and column. A restart
 * button is added when finished is true. Every other kind emits nothing. uiState and onEvent are
 * held as Any and cast inside the branch.
 */
package app.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.flow.dispatch.ViewModelEventAdapter
import app.tutorial.PositionCellRenderer
import app.tutorial.TutorialEventAction
import com.norririx.selbevex.R
import state.TutorialUiState

/**
 * The animated body of a tutorial page (AnimatedContent's content, keyed on whether the
 * demonstration has ended). Kind 5, Twin Food: the sample board, each tile drawn by
 * PositionCellRenderer, and once the demonstration has ended the replay button
 * (TutorialEventAction kind 1).
 */
class AnimatedContentBody(
    private val kind: Int,
    private val uiState: Any?,
    private val onEvent: Any?,
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    /**
     * The whole body runs inside runComposable, using the composer that AnimatedContent passes in.
     */
    override fun invoke(scope: AnimatedContentScope, finished: Boolean, composer: Composer, changed: Int) = runComposable(composer) {
        when (kind) {
            5 -> {
                // Both casts throw if kind 5 is built with a different state or handler type.
                val state = uiState as TutorialUiState
                val handler = onEvent as ViewModelEventAdapter
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // frames is walked as rows of cells, and the two indexes form the position
                    // pair. For example, the second cell of the first row gets (0, 1).
                    state.frames.forEachIndexed { row, cells ->
                        Row {
                            cells.forEachIndexed { column, cell ->
                                Box(Modifier.padding(4.dp).size(80.dp)) {
                                    // Each box is 80 dp with 4 dp of padding around it, so a row
                                    // of n cells is n × 88 dp wide.
                                    PositionCellRenderer(Pair(row, column), cell, currentComposer, 0)
                                }
                            }
                        }
                    }
                    // The replay button is part of the finished target state only, so it changes
                    // along with the animated content.
                    if (finished) {
                        // remember, keyed on handler, keeps one click action until the handler
                        // changes.
                        OutlinedButton(
                            onClick = remember(handler) { TutorialEventAction(handler, 1) },
                            modifier = Modifier.padding(top = 16.dp),
                        ) {
                            Text(stringResource(R.string.game_restart), color = Color.White)
                        }
                    }
                }
            }
        }
    }
}
