/*
 * Draws Just Sort It's tutorial page inside a column: the title, the rule text, the game's board
 * while the state shows the playground, and a full-width button at the bottom. The board's layout
 * and an overlay drawn over it share one map of recorded piece coordinates. The button's label
 * follows the tutorial's action, and its click reaches the caller's event handler through a
 * remembered dispatcher.
 */
package com.norririx.selbevex.justsortit.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.remember
import app.selbevex.dispatch.EventHandler
import app.tutorial3.TutorialEventDispatcher
import tutorial.TutorialAction
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import app.billing.Builders
import app.billing.GameLayout
import app.game.ui2.CoordinatesLambda
import app.game.ui2.CoordinatesRecordLambda
import app.game.ui2.LayoutCoordinate
import app.game.ui2.NoOpPositionLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import tutorial.TutorialUiState

/**
 * Just Sort It's tutorial: the scripted board plays its pours under the rule; the button
 * (TutorialEventDispatcher kind 0) leaves as the page was opened (to the game, back to it, or back).
 */
@Composable
fun JustSortItTutorialScreen(state: TutorialUiState, onEvent: EventHandler) {
    // The board's light background takes dark text (the app's theme writes in white), as the game's.
    CompositionLocalProvider(LocalContentColor provides Color(0xFF1F2430)) {
        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFFF3F5FA)).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.sort_it_game_name), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.sort_it_tutorial_text), textAlign = TextAlign.Center)
            Spacer(Modifier.height(24.dp))
            // The game's board pieces: the tubes, and the balls over them; the scripted pours move them.
            if (state.game.playgroundVisible) {
                // The map survives recomposition. The same map is given to the positioning
                // callback and to the overlay below, so both work from one set of recorded
                // coordinates.
                val coordinates = remember { mutableStateMapOf<Int, LayoutCoordinate>() }
                val onPositioned = remember { CoordinatesRecordLambda(NoOpPositionLambda(), coordinates) }
                // The Box stacks the overlay on top of the board layout within the same bounds.
                Box(Modifier.fillMaxWidth()) {
                    Builders.GameLayout(state.game, { null }, onPositioned)
                    CoordinatesLambda(state.game, coordinates, 0, 0)(currentComposer, 0)
                }
            }
            // The weighted spacer takes all height left in the column, which pushes the button to
            // the bottom of the screen.
            Spacer(Modifier.weight(1f))
            // The when is used as a value, so it must cover every TutorialAction; adding an action
            // needs a label here before the code compiles.
            val label = when (state.action) {
                TutorialAction.NEW -> R.string.sort_it_tutorial_start
                TutorialAction.CONTINUE -> R.string.sort_it_tutorial_continue
                TutorialAction.BACK -> R.string.sort_it_tutorial_back
            }
            // remember(onEvent) keeps one dispatcher per handler, so the button's click callback
            // is not rebuilt on each recomposition.
            Button(onClick = remember(onEvent) { TutorialEventDispatcher(onEvent, 0) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(label))
            }
        }
    }
}
