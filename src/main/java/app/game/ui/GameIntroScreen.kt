/*
 * Draws a game's intro page as one centred, padded column: a back button, an optional picture, the
 * title, then the best score and the completed levels from the UI state, then Play and How to
 * play. The caller picks the title and picture resources, and every button reports through onEvent
 * as an IntroGameEvent.
 */
package app.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import events2.EventCallback
import uistate.IntroGameEvent
import uistate.UiState

/**
 * A game's intro page: its picture and name, the best score and the levels completed from the
 * cloud records, Play and How to play.
 */
@Composable
fun GameIntroScreen(state: UiState, titleRes: Int, imageRes: Int, onEvent: (IntroGameEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each click callback is remembered per onEvent, so recomposition keeps the same lambda;
        // the number passed is what tells the buttons apart. Start alignment puts Back on the left
        // of the otherwise centred column.
        TextButton(onClick = remember(onEvent) { EventCallback(onEvent, 0) }, modifier = Modifier.align(Alignment.Start)) {
            Text(stringResource(R.string.game_back))
        }
        // 0 stands for no picture; 0 is never a valid resource id, so painterResource is not
        // called with it.
        if (imageRes != 0) {
            Image(painterResource(imageRes), null, Modifier.size(120.dp))
        }
        Text(stringResource(titleRes), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.game_best_score, state.highestScore))
        // currentLevel holds the number of completed levels (the next level's index).
        Text(stringResource(R.string.game_levels_completed, state.currentLevel))
        // spacedBy also puts 12 dp on each side of the spacer, so Play sits 12 + 24 + 12 = 48 dp
        // below the levels line.
        Spacer(Modifier.height(24.dp))
        Button(onClick = remember(onEvent) { EventCallback(onEvent, 2) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.game_play))
        }
        OutlinedButton(onClick = remember(onEvent) { EventCallback(onEvent, 1) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.game_how_to_play))
        }
    }
}
