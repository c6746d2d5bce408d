/*
 * Draws the tutorial screen from a BoardUiState and sends button presses back through an event
 * adapter. A full-size Box stacks a padded column (title, animated board, description or spacer,
 * stage button) under an optional hand overlay that is drawn last, so it sits above the column.
 * The screen keeps no state of its own, so every visible change comes from a new uiState,
 * including the cross-fade when isFinished flips.
 */
package app.garbetix.tutorial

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.board.BoardUiState
import app.flow.dispatch.ViewModelEventAdapter
import app.theme.ColorPalette
import app.auth2.ComposeUiUtils
import androidx.compose.runtime.currentComposer
import java.util.HashMap

@JvmField
val cache = HashMap<Any, Any>()

@Composable
fun TutorialContent(
    uiState: BoardUiState,
    onEvent: ViewModelEventAdapter
) {
    // The Box lets the overlay share the column's bounds instead of taking layout space below it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Modifier order matters here: system-bar padding comes before paint, so the cropped
        // background fills only the inset area, and the inner padding afterwards moves only the
        // content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .paint(
                    painter = painterResource(uiState.backgroundId),
                    contentScale = ContentScale.Crop
                )
                .padding(horizontal = 16.dp, vertical = 48.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131821152),
                modifier = Modifier.padding(
                    top = 24.dp,
                    bottom = 118.dp
                ),
                color = ColorPalette.primary,
                style = MaterialTheme.typography.headlineSmall
            )

            val finished = uiState.isFinished
            // Keyed on finished, so the board cross-fades once whenever the flag changes; the
            // lambda gets the target value, which can differ from finished during the transition.
            AnimatedContent(
                targetState = finished,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Animated Content"
            ) { targetFinished ->
                TutorialBoardContent(targetFinished, uiState, onEvent)
            }

            // The description takes the remaining height until the tutorial is finished.
            if (!finished) {
                Text(
                    text = stringResource(uiState.description),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    color = ColorPalette.primary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
            } else {
                // Takes the same remaining height so the button stays at the bottom when the
                // description is hidden.
                Spacer(modifier = Modifier.weight(1f))
            }

            // Button label depends on the current tutorial stage.
            val buttonTextRes = when (uiState.action.ordinal) {
                // Branches follow the enum's declaration order, so reordering action's constants
                // changes which label shows; ordinals above 2 throw.
                0 -> 2131821098
                1 -> 2131821982
                2 -> 2131820910
                else -> throw NoWhenBranchMatchedException()
            }

            // onClick always builds OnEventAction with kind 0, so this button sends Start at every
            // stage; remember reuses the callback until onEvent changes.
            ComposeUiUtils.SelectableButton(
                changed = 0, defaults = 4, composer = currentComposer, enabled = true,
                textRes = buttonTextRes,
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(onEvent) { OnEventAction(onEvent, 0) }
            )
        }

        // The overlay shows and hides with handVisible using the default enter and exit
        // transitions.
        AnimatedVisibility(visible = uiState.handVisible) {
            TutorialOverlay(uiState)
        }
    }
}
