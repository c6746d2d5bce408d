/*
 * Holds two composables for the Seamless Line screen. ScreenContent lays a cropped background
 * image under a padded column, which holds the panel from PriteTorScreenLambda and a square board
 * from LevelScreenLambda. The board's callbacks send StartLevel or FailLevel to the screen's
 * EventHandler. ScreenPanel is a row with a pause button, the level number and the score text.
 * Both composables only read LevelState and send every user action through onEvent.
 */
package components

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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.levels2.LevelScreenLambda
import app.levels2.PriteTorEventLambda
import app.levels2.PriteTorScreenLambda
import app.levels2.SeamlessLevel
import app.selbevex.dispatch.EventHandler
import com.norririx.selbevex.R
import levelui.FailLevel
import levelui.LevelState
import levelui.StartLevel
import status.ResultStatus

/**
 * Shared screen pieces named by several screens' first-commit lambdas (components.UiComponents).
 * Each area adds the members its screens call.
 */
object UiComponents {

    /**
     * The Seamless Line game (PriteTorScreenLambda kinds 0 and 1): the panel, then the figure to
     * trace in one stroke (LevelScreenLambda). A traced figure sends StartLevel (the level-end
     * run), a stroke lifted too early FailLevel.
     */
    @Composable
    fun ScreenContent(uiState: LevelState, onEvent: EventHandler) {
        // The image is the first child of the Box, so the column is drawn on top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painterResource(SeamlessLevel.backgroundRes), null, Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                PriteTorScreenLambda(uiState, onEvent, 0, 2)(currentComposer, 0)
                // remember keyed on onEvent keeps the same lambda across recompositions. A new
                // event handler produces new callbacks.
                val onSuccess = remember(onEvent) { { onEvent(StartLevel) } }
                val onFailed = remember(onEvent) { { onEvent(FailLevel) } }
                // The second argument is true only while status is IN_PROGRESS and isGameFinished
                // is false; a SUCCESS status, for example, makes it false. A null levelId is
                // passed as 0. aspectRatio(1f) after fillMaxWidth makes the board a square as wide
                // as the column.
                LevelScreenLambda(
                    Modifier.fillMaxWidth().aspectRatio(1f).padding(top = 24.dp),
                    uiState.status == ResultStatus.IN_PROGRESS && !uiState.isGameFinished,
                    uiState.levelId ?: 0,
                    uiState.resetLevel,
                    onSuccess,
                    onFailed,
                    0,
                )(currentComposer, 0)
            }
        }
    }

    /** Seamless Line's panel (PriteTorScreenLambda other kinds): pause, the level and the score. */
    @Composable
    fun ScreenPanel(uiState: LevelState, onEvent: EventHandler) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // PriteTorEventLambda builds the click handler from onEvent, and remember keeps that
            // same handler until onEvent changes.
            TextButton(onClick = remember(onEvent) { PriteTorEventLambda(onEvent, 0) }) {
                Text(stringResource(R.string.game_pause), color = Color.White)
            }
            // One is added to levelId for display, so 4 is shown as 5 and null as 1. level serves
            // both as the plural count and as the format argument.
            val level = (uiState.levelId ?: 0) + 1
            Text(
                pluralStringResource(R.plurals.level_number, level, level),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f),
            )
            // The game_score string is formatted with levelTime, so this text follows the state's
            // time value.
            Text(stringResource(R.string.game_score, uiState.levelTime), color = Color.White)
        }
    }
}
