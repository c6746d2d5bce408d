package com.norririx.selbevex.matchflag.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.stats2.UiState2
import com.norririx.selbevex.R
import game.ui.state.GameUiState
import gamestate.PlaygroundState
import tutorial.TutorialAction

/**
 * The Match the Flag tutorial: the scripted board pairs three flags under the rule; the button
 * leaves as the page was opened (to a new game, back to the running one, or back).
 */
@Composable
fun MatchFlagTutorialPage(state: GameUiState, action: TutorialAction, onClose: () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        MatchFlagScreen(UiState2(cells = state.cells, playgroundState = PlaygroundState.SHOWED), onEvent = {})
        Text(
            stringResource(state.description),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.align(Alignment.Center).padding(top = 360.dp, start = 24.dp, end = 24.dp),
        )
        val label = when (action) {
            TutorialAction.NEW -> R.string.match_flag_tutorial_start
            TutorialAction.CONTINUE -> R.string.match_flag_tutorial_continue
            TutorialAction.BACK -> R.string.match_flag_tutorial_back
        }
        Button(onClick = onClose, modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
            Text(stringResource(label))
        }
    }
}
