package app.motion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norririx.selbevex.R
import screen.NumberSelected
import screen.PauseScreen
import screen.ShowHint
import screen.UiEvent
import screen.UiState
import status.ResultStatus
import status.VisibilityStatus

/**
 * The Unlock Code game: pause, code and score on top, the code's pages, and the number pad. The
 * code shows for a moment, then it is entered digit by digit.
 */
@Composable
fun UnlockCodeScreen(uiState: UiState, onEvent: (UiEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF263238)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onEvent(PauseScreen) }) {
                Text(stringResource(R.string.game_pause), color = Color.White)
            }
            Text(
                stringResource(R.string.hidden_pandas_round, uiState.subLevelNumber, uiState.total),
                color = Color.White,
                modifier = Modifier.weight(1f),
            )
            Text(
                stringResource(R.string.game_score, uiState.timerMillis) +
                    if (uiState.score > 0) "  +${uiState.score}" else "",
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        }
        Text(
            stringResource(if (uiState.canUserInteract) R.string.unlock_code_task else R.string.unlock_code_remember),
            color = Color.White,
            modifier = Modifier.padding(vertical = 16.dp),
        )
        if (uiState.playableState != VisibilityStatus.HIDING) {
            Row(horizontalArrangement = Arrangement.Center) {
                val color = when (uiState.status) {
                    ResultStatus.SUCCESS -> Color(0xFF43A047)
                    ResultStatus.FAIL -> Color(0xFFE53935)
                    ResultStatus.IN_PROGRESS -> Color(0xFF546E7A)
                }
                uiState.numbers.forEach { page ->
                    Box(
                        Modifier.padding(4.dp).size(40.dp).background(color, RoundedCornerShape(6.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(page.visibleNumber?.toString() ?: "_", color = Color.White, fontSize = 22.sp)
                    }
                }
            }
        }
        Column(modifier = Modifier.padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9), listOf(0)).forEach { row ->
                Row {
                    row.forEach { digit ->
                        Button(
                            onClick = { onEvent(NumberSelected(digit)) },
                            enabled = uiState.canUserInteract,
                            modifier = Modifier.padding(4.dp).size(64.dp),
                        ) { Text(digit.toString(), fontSize = 22.sp) }
                    }
                }
            }
            TextButton(onClick = { onEvent(ShowHint) }, enabled = uiState.canUserInteract) {
                Text(stringResource(R.string.game_hint), color = Color.White)
            }
        }
    }
}
