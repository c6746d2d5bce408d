package howtoplay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R

/**
 * The how-to-play page of Num Order, Orbit King and Unlock Code: the game's title and its task.
 * Opened from the intro's Play before a first game (action "start") it goes on to the game;
 * opened from the intro or the pause page ("back", "continue") it goes back.
 */
@Composable
fun HowToPlayPage(titleRes: Int, taskRes: Int, action: String?, onStart: () -> Unit, onBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF1B2A49)).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(titleRes), color = Color.White, style = MaterialTheme.typography.headlineMedium)
        Text(
            stringResource(R.string.game_how_to_play), color = Color.White,
            modifier = Modifier.padding(top = 24.dp), style = MaterialTheme.typography.titleMedium,
        )
        Text(
            stringResource(taskRes), color = Color.White, textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = 24.dp),
        )
        Button(onClick = if (action == "start") onStart else onBack) {
            Text(stringResource(R.string.how_to_play_done))
        }
    }
}

