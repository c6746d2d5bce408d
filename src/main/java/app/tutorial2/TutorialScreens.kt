/*
 * Draws the tutorial screen from a UiState and sends user actions through onEvent. A column with a
 * background image shows a title, an image that fades between its unfinished and finished forms,
 * an instruction while the tutorial is unfinished, and a bottom button. The button's label follows
 * uiState.action, and a click sends Start through OnEventAction1. When handVisible is true, a hand
 * overlay animates in over the column inside the outer Box. positionCache is a shared map that
 * EventCallback case 0 fills with positions keyed by a pair.
 */
package app.tutorial2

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
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import tutorial.TutorialAction
import ui.state.CaldeNorTutorialEvent
import ui.state.UiState as UiState2
import app.auth2.ComposeUiUtils.SelectableButton
import androidx.compose.runtime.currentComposer

object TutorialScreens {
    /**
     * Keys are pairs given by callers, and each value holds a nullable IntOffset and a nullable
     * Offset. It is a plain HashMap, not snapshot state, so writing to it does not trigger
     * recomposition.
     */
    @JvmField
    val positionCache =
        HashMap<Pair<*, *>, Pair<IntOffset?, Offset?>>()


    @Composable
    fun TutorialScreen(
        uiState: UiState2,
        onEvent: (CaldeNorTutorialEvent) -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Because systemBarsPadding comes before paint, the background is painted inside the
            // system bar insets; the padding that follows then insets the content by 40dp
            // horizontally and 56dp vertically.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .paint(painterResource(2131165746), contentScale = ContentScale.Crop)
                    .padding(horizontal = 40.dp, vertical = 56.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // 1. Title
                Text(
                    text = stringResource(2131821152),
                    modifier = Modifier.padding(top = 24.dp, bottom = 118.dp),
                    color = ColorPalette.TextPrimary,
                    style = MaterialTheme.typography.headlineSmall
                )
                // The transition runs only when isFinished changes. TutorialImage gets the target
                // value as finished instead of reading uiState.isFinished, so the outgoing content
                // keeps its old value while it fades.
                AnimatedContent(
                    targetState = uiState.isFinished,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "Animated Content"
                ) { finished ->
                    TutorialImage(
                        uiState = uiState,
                        isFinished = finished,
                        onEvent = onEvent
                    )
                }

                // The instruction is shown only before the tutorial finishes, and its text is one
                // of two string resources chosen by handVisible.
                if (!uiState.isFinished) {
                    // 3. The Instruction
                    val instructionText =
                        if (uiState.handVisible) 2131822015 else 2131821570
                    Text(
                        text = stringResource(instructionText),
                        modifier = Modifier.padding(top = 48.dp),
                        color = ColorPalette.TextPrimary,
                        style = MaterialTheme.typography.titleLarge
                    )
                }

                // 4. Flexible Spacer to push button to bottom
                Spacer(modifier = Modifier.weight(1f))

                // The when has no else branch and gives a label for each of BACK, NEW and
                // CONTINUE.
                SelectableButton(
                    modifier = Modifier.fillMaxWidth(),
                    textRes = when (uiState.action) {
                        TutorialAction.BACK -> 2131821098
                        TutorialAction.NEW -> 2131821982
                        TutorialAction.CONTINUE -> 2131820910
                    },
                    enabled = true, changed = 0, defaults = 0, composer = currentComposer,
                    onClick = remember(onEvent) {
                        // remember keyed on onEvent reuses one OnEventAction1 until onEvent
                        // changes, so recomposition does not hand the button a new callback; index
                        // 0 makes a click send Start.
                        OnEventAction1(onEvent, 0)
                    }
                )
            }

            // The overlay comes after the Column in the Box, so it is drawn on top of it.
            AnimatedVisibility(visible = uiState.handVisible) {
                HandOnboardingOverlay(uiState = uiState)
            }
        }
    }
}
