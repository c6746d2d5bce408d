/*
 * Draws the pause page: the game's background painter cropped to fill the screen, with a title and
 * four buttons centred over it. Each button's click is an EventInvoker built from onEvent and a
 * number that selects the event. It is remembered with onEvent as key, so the handler keeps its
 * identity across recompositions and is rebuilt when a new callback arrives.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.callbacks.EventInvoker
import app.ui2.events.ScreenEvent
import com.norririx.selbevex.R

/**
 * The pause page shared by the games: resume, restart, leave and the tutorial over the game's
 * background.
 */
@Composable
fun PauseScreen(background: Painter, onEvent: (ScreenEvent) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The background is decorative, so it has no content description, and it is declared first
        // so the column draws over it.
        Image(background, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.game_pause_title),
                color = Color.White,
                style = MaterialTheme.typography.headlineMedium,
            )
            // The numbers run 0, 3, 2, 1 down the page, not in button order, so moving a button
            // means keeping its number with it.
            Button(onClick = remember(onEvent) { EventInvoker(onEvent, 0) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.game_resume))
            }
            Button(onClick = remember(onEvent) { EventInvoker(onEvent, 3) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.game_restart))
            }
            // The two outlined buttons set their text to white explicitly; the filled ones keep
            // the button's default content colour.
            OutlinedButton(onClick = remember(onEvent) { EventInvoker(onEvent, 2) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.game_how_to_play), color = Color.White)
            }
            OutlinedButton(onClick = remember(onEvent) { EventInvoker(onEvent, 1) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.game_leave), color = Color.White)
            }
        }
    }
}
