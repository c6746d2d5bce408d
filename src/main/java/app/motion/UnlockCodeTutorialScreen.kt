/*
 * Renders the tutorial page entirely from UiState2. It shows a row of digit cells built from
 * numbers, then either the description text or, once isFinished is true, a replay button. At the
 * bottom sits a full-width button whose label depends on action. The two buttons send
 * UnlockCodeTutorial2nd and UnlockCodeTutorial1st to onEvent. The page keeps no state of its own.
 */
package app.motion

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth2.ComposeUiUtils
import app.compose.screen.LevelLabelCell
import app.theme.ColorPalette
import app.ui.state2.UiState2
import app.ui.state2.UnlockCodeAction
import com.norririx.selbevex.R
import com.norririx.selbevex.unlockcode.tutorial.UnlockCodeTutorialEvent
import screen.PageCopy

/**
 * Unlock Code's tutorial page: the sample code, whose digits the demonstration hides and enters
 * again (UnlockCodeTutorialViewModel.completeCoroutine), its task, and the button, labelled as the
 * tutorial was opened. Once the demonstration has ended it can be replayed.
 */
@Composable
fun UnlockCodeTutorialScreen(uiState: UiState2, onEvent: (UnlockCodeTutorialEvent) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().systemBarsPadding().padding(horizontal = 16.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.tutorial_title),
                Modifier.padding(top = 24.dp, bottom = 96.dp),
                color = ColorPalette.text,
                style = MaterialTheme.typography.headlineSmall,
            )
            Row {
                // Each entry of numbers is drawn as a LevelLabelCell in list order from left to
                // right, with the same false flag for every cell.
                uiState.numbers.forEach { LevelLabelCell(it as PageCopy, false) }
            }
            if (uiState.isFinished) {
                OutlinedButton(
                    onClick = remember(onEvent) { { onEvent(UnlockCodeTutorialEvent.UnlockCodeTutorial2nd) } },
                    modifier = Modifier.padding(top = 16.dp),
                ) {
                    Text(stringResource(R.string.game_restart), color = Color.White)
                }
            } else {
                // description holds a string resource id that is read from the state on each
                // recomposition.
                Text(
                    stringResource(uiState.description),
                    Modifier.padding(top = 48.dp),
                    color = ColorPalette.text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // The weighted spacer takes the free height, so the label button sits at the bottom of
            // the padded column.
            Spacer(Modifier.weight(1f))
            // This is a when expression with no else, so every UnlockCodeAction value must map to
            // a label id. A new value fails to compile until one is added here.
            val label = when (uiState.action) {
                UnlockCodeAction.BACK -> 2131821098
                UnlockCodeAction.NEW -> 2131821982
                UnlockCodeAction.CONTINUE -> 2131820910
            }
            ComposeUiUtils.SelectableButton(
                label, 0, 4, currentComposer, Modifier.fillMaxWidth(),
                remember(onEvent) { { onEvent(UnlockCodeTutorialEvent.UnlockCodeTutorial1st) } }, true,
            )
        }
    }
}
