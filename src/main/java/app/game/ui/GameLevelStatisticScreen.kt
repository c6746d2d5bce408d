package app.game.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.stats.GameLevelStatisticEvent
import app.stats.UiState2
import com.norririx.selbevex.R

/**
 * The page after a level: the score, the counts of the level as columns, accuracy, the
 * comparison with other players, and Next level or Play again.
 */
@Composable
fun GameLevelStatisticScreen(state: UiState2, onEvent: (GameLevelStatisticEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        state.gameName?.let { Text(stringResource(it), style = MaterialTheme.typography.titleMedium) }
        Text(
            stringResource(if (state.canPlayNextLevel) R.string.statistic_level_complete else R.string.statistic_level_failed),
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            stringResource(R.string.statistic_score, state.levelScores.lastOrNull() ?: 0L),
            fontWeight = FontWeight.Bold,
        )
        if (state.isHighestScore) {
            Text(stringResource(R.string.statistic_new_best))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            state.columnInfoList.forEach { column ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(column.value.toString(), color = column.colors.first(), fontWeight = FontWeight.Bold)
                    Text(stringResource(column.titleRes), style = MaterialTheme.typography.labelMedium)
                }
            }
        }
        Text(stringResource(R.string.statistic_accuracy, state.accuracy))
        Text(stringResource(R.string.statistic_compare, (state.comparePercent * 100).toInt()))
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = { onEvent(GameLevelStatisticEvent.ContinueClicked) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (state.canPlayNextLevel) R.string.statistic_next_level else R.string.statistic_play_again))
        }
    }
}
