/*
 * Draws the match-the-flag tutorial screen from a GameUiState: a title, a board that cross-fades
 * when isFinished changes, a step description, a bottom action button and an optional animated
 * hand. A Box root lets the button and hand overlay the background column. The screen only reads
 * state, and user input leaves only through onEvent. The button always sends FirstEvent through
 * SendEventAction with index 0. cellPositions is the shared store that CellPositionContent fills
 * with cell offsets.
 */
package matchflag.tutorial.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.selbevex.dispatch.EventHandler
import app.theme.ColorPalette
import app.auth2.ComposeUiUtils.SelectableButton as PrimaryButton
import androidx.compose.runtime.currentComposer
import game.ui.state.GameUiState

// Root positions of the tutorial cells, keyed by grid position.
val cellPositions = HashMap<Pair<Int, Int>, Offset>()

/**
 * Holds no tutorial state of its own, so every change on screen follows a new uiState produced
 * elsewhere.
 */
@Composable
fun TutorialContent(
    uiState: GameUiState,
    onEvent: EventHandler
) {
    // Children placed after the Column are drawn on top of it and positioned with align.
    Box(modifier = Modifier.fillMaxSize()) {

        // systemBarsPadding comes before paint, so the background is painted inside the insets,
        // while the later padding shrinks only the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .paint(painterResource(2131165753), contentScale = ContentScale.Crop)
                .padding(horizontal = 16.dp, vertical = 48.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(2131821152),
                modifier = Modifier.padding(top = 24.dp, bottom = 118.dp),
                color = ColorPalette.text,
                style = MaterialTheme.typography.headlineSmall
            )

            // The lambda's finished value is passed, not uiState.isFinished, so the outgoing and
            // incoming boards each render their own state during the fade.
            AnimatedContent(
                targetState = uiState.isFinished,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Animated Content"
            ) { finished ->
                TutorialBoard(uiState = uiState, isFinished = finished, onEvent = onEvent)
            }

            // While running, two spacers and the description all have weight 1, so each takes a
            // third of the remaining height and the text sits in the middle third. Once finished,
            // one spacer takes all of it.
            if (!uiState.isFinished) {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(uiState.description),
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    color = ColorPalette.text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.weight(1f))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // Picks the button label by the action's enum ordinal, so ordinal 1 gives the second
        // string. An ordinal above 2 throws, so a new action value needs its own branch here.
        val buttonTextRes = when (uiState.action.ordinal) {
            0 -> 2131821098
            1 -> 2131821982
            2 -> 2131820910
            else -> throw NoWhenBranchMatchedException()
        }

        // remember keyed on onEvent keeps one click object across recompositions until the handler
        // changes.
        PrimaryButton(
            changed = 0, defaults = 4, composer = currentComposer, enabled = true,
            textRes = buttonTextRes,
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
                .wrapContentHeight(),
            onClick = remember(onEvent) { SendEventAction(onEvent, 0) }
        )

        // Declared last so the hand is drawn above the board and button, fading in and out with
        // handVisible.
        AnimatedVisibility(visible = uiState.handVisible) {
            TutorialHand(uiState = uiState)
        }
    }
}
