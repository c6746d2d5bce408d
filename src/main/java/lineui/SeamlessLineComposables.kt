package lineui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.levels2.PriteTorScreen
import app.levels2.SeamlessLevel
import com.norririx.selbevex.R
import levelui.FailLevel
import levelui.LevelEvent
import levelui.LevelState
import levelui.PauseLevel
import levelui.StartLevel
import status.ResultStatus

object SeamlessLineComposables {

    /**
     * The Seamless Line game: pause button, level and score, and the figure to trace in one
     * stroke. A traced figure sends StartLevel (the level-end run), a stroke lifted too early
     * FailLevel.
     */
    @Composable
    fun PriteTorScreen(state: LevelState, onEvent: (LevelEvent) -> Unit) {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painterResource(SeamlessLevel.backgroundRes), null, Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { onEvent(PauseLevel) }) {
                        Text(stringResource(R.string.game_pause), color = Color.White)
                    }
                    val level = (state.levelId ?: 0) + 1
                    Text(
                        pluralStringResource(R.plurals.level_number, level, level),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f),
                    )
                    Text(stringResource(R.string.game_score, state.levelTime), color = Color.White)
                }
                PriteTorScreen.LevelContent(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).padding(top = 24.dp),
                    isTouchEnabled = state.status == ResultStatus.IN_PROGRESS && !state.isGameFinished,
                    levelId = state.levelId ?: 0,
                    isResetLevel = state.resetLevel,
                    onSuccess = { onEvent(StartLevel) },
                    onFailed = { onEvent(FailLevel) },
                )
            }
        }
    }
}
