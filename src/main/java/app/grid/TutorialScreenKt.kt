/*
 * Renders the tutorial screen from an OrbitKingTutorialState and sends clicks back through the
 * ViewModelEventAdapter. A background column holds a heading and a crossfade keyed on isFinished.
 * Over it, the tile grid and its message show until the demonstration ends, a bottom button's
 * label follows the state's action, and a hint overlay fades in while isInitialDelayActive is set.
 * The screen only reads uiState, so each change arrives as a new state from the caller.
 */
package app.grid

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.flow.dispatch.ViewModelEventAdapter
import app.ui.theme.TextColor
import tutorialstate.OrbitKingTutorialState
import app.auth2.ComposeUiUtils.SelectableButton as ServerInfoCard
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.puzzle.state.PlanetTile
import app.ui.screens2.TileGrid

val cache = HashMap<Any, Any>()

@Composable
fun tutorialScreen(uiState: OrbitKingTutorialState, onEvent: ViewModelEventAdapter) {
    // Box children are drawn in order, so the button and hint overlay, composed last, paint over
    // the column and grid.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // statusBarsPadding comes before paint, so the image fills only the area below the status
        // bar. The 16dp and 80dp padding comes after paint, so it insets the content but not the
        // image.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .paint(painterResource(2131165739), contentScale = ContentScale.Crop)
                .padding(horizontal = 16.dp, vertical = 80.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131821152),
                modifier = Modifier.padding(top = 24.dp, bottom = 56.dp),
                color = TextColor,
                style = MaterialTheme.typography.headlineSmall
            )
            // Each isFinished value gets its own side of the content. fadeIn togetherWith fadeOut
            // runs both fades at once, so the old side fades out while the new one fades in.
            AnimatedContent(
                targetState = uiState.isFinished,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Animated Content"
            ) { finished ->
                TutorialAnimatedContent(finished, uiState, onEvent)
            }
            Spacer(Modifier.navigationBarsPadding())
        }
        // The grid and message are composed only until the demonstration has finished. The
        // AnimatedContent above switches on the same flag, so both sides change together.
        if (!uiState.isFinished) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .statusBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, bottom = 100.dp)
            ) {
                // The click lambda is empty, so tapping a tile does nothing. selectedCell is
                // passed through as the grid's selection.
                TileGrid(uiState.boardTiles, uiState.selectedCell) { _: PlanetTile -> }
                Text(
                    text = stringResource(uiState.tutorialString),
                    modifier = Modifier.padding(top = 16.dp),
                    color = TextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }
        // Only "back" and "start" have their own labels. Any other action, including an empty one,
        // gets the third label.
        val label = if (uiState.action == "back") 2131821098 else if (uiState.action == "start") 2131821982 else 2131820910
        // remember(onEvent) keeps one click handler across recompositions and builds a new one
        // only when onEvent changes.
        ServerInfoCard(
            changed = 0, defaults = 4, composer = currentComposer, enabled = true,
            textRes = label,
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 36.dp)
                .align(Alignment.BottomCenter),
            onClick = remember(onEvent) { EventClickAction(onEvent, 0) }
        )
        // The animation turns this flag on after its first second and off in its final update, so
        // the overlay shows only in between.
        AnimatedVisibility(visible = uiState.isInitialDelayActive) {
            TutorialHintOverlay(uiState)
        }
    }
}
