/*
 * Draws the tutorial screen from one UI state: a background column holds the title, a loading or
 * instruction area and a bottom button, and the animated board is layered over it. The state's
 * loading, textRes, action and visible fields choose what appears. TutorialEvent.Back is the only
 * event the screen sends. tutorialCache is a file-level map shared across the package.
 */
package settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import app.auth2.ComposeUiUtils.SelectableButton
import androidx.compose.runtime.currentComposer
import app.selbevex.dispatch.EventHandler
import app.grid.ScreenContent
import app.loading.LoadingScreen
import app.theme.ColorPalette
import com.norririx.selbevex.R
import tutorial.TutorialEvent
import tutorialstate.PluginType as TutorialUiState

/**
 * A plain HashMap at file scope lives as long as the process, and writing to it does not recompose
 * anything.
 */
val tutorialCache = HashMap<Any, Any>()

@Composable
fun TutorialScreen(
    uiState: TutorialUiState,
    onEvent: EventHandler,
) {
    // Box stacks its children, so the board drawn after the Column sits on top of it.
    Box(
        Modifier.fillMaxSize(),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .paint(painterResource(R.drawable.background), contentScale = ContentScale.Crop)
                    .padding(horizontal = 16.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.brainblume),
                modifier = Modifier.padding(top = 24.dp, bottom = 118.dp),
                color = ColorPalette.textColor,
                style = MaterialTheme.typography.headlineSmall,
            )
            // The area cross-fades whenever loading flips, and LoadingScreen receives the flag as
            // its visible argument.
            AnimatedContent(
                targetState = uiState.loading,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Animated Content",
            ) { visible ->
                LoadingScreen(visible, uiState, onEvent)
            }
            // The instruction text appears only once loading is false, and it has no animation of
            // its own.
            if (!uiState.loading) {
                Text(
                    text = stringResource(uiState.textRes),
                    modifier = Modifier.padding(top = 48.dp),
                    color = ColorPalette.textColor,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // The weighted Spacer takes the leftover height, which keeps the button at the bottom
            // of the column.
            Spacer(Modifier.weight(1f))
            // Any action other than "start" or "back", including an unknown string, labels the
            // button Next.
            val btnText =
                when (uiState.action) {
                    "start" -> R.string.start
                    "back" -> R.string.back
                    else -> R.string.next
                }
            // Whatever the label, a click sends TutorialEvent.Back; remember keyed on onEvent
            // keeps the same lambda across recompositions until the handler changes.
            SelectableButton(
                changed = 0, defaults = 4, composer = currentComposer, enabled = true,
                textRes = btnText,
                modifier = Modifier.fillMaxWidth(),
                onClick =
                    remember(onEvent) {
                        {
                            onEvent(TutorialEvent.Back)
                        }
                    },
            )
        }
        AnimatedVisibility(
            visible = uiState.visible,
        ) {
            ScreenContent(uiState, 7)(this, currentComposer, 0)
        }
    }
}
