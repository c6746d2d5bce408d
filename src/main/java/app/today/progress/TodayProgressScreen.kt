package app.today.progress

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.games.GameCatalog
import cards.GameCardUi
import cards.ProgressStage
import com.norririx.selbevex.R
import progressui.ListUiState
import progressui.TodayProgressEvent
import theme.AppColors

/**
 * Today's progress after a game of the training: the three cards with the ones played, then the
 * next game or, after the third, closing the training day.
 */
@Composable
fun TodayProgressScreen(uiState: ListUiState, onEvent: (TodayProgressEvent) -> Unit) {
    // The cards are built, and the game just played marked finished, once the screen opens.
    LaunchedEffect("load") {
        onEvent(TodayProgressEvent.TodayProgressStartEvent)
        onEvent(TodayProgressEvent.TodayProgressLoadEvent)
    }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background).systemBarsPadding()
            .verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        uiState.titleRes?.let {
            Text(stringResource(R.string.today_game_done, stringResource(it)), color = AppColors.text, style = MaterialTheme.typography.headlineSmall)
        }
        val done = when (uiState.filter) {
            ProgressStage.FIRST -> 1
            ProgressStage.SECOND -> 2
            ProgressStage.THIRD -> 3
            null -> 0
        }
        LinearProgressIndicator(
            progress = { done / 3f },
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.primary,
            trackColor = AppColors.surface
        )
        Text(stringResource(R.string.today_games_done, done, 3), color = AppColors.textSecondary, style = MaterialTheme.typography.labelLarge)
        uiState.countA?.let { Text(stringResource(it), color = AppColors.text, style = MaterialTheme.typography.titleMedium) }
        uiState.countB?.let { Text(stringResource(it), color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium) }
        uiState.list.forEachIndexed { index, card -> ProgressCard(card, index <= uiState.index) }
        if (uiState.isLast) {
            Button(onClick = { onEvent(TodayProgressEvent.TodayProgressSyncEvent) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.today_close_day))
            }
        } else if (uiState.list.isNotEmpty()) {
            Button(onClick = EventInvoker(onEvent, 1), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.today_next_game))
            }
            TextButton(onClick = EventInvoker(onEvent, 0), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.today_later))
            }
        }
    }
}

/** A game of today's progress: played, open, or not reachable yet. */
@Composable
private fun ProgressCard(card: GameCardUi, played: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().background(AppColors.surface, MaterialTheme.shapes.medium).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(GameCatalog.find(card.id)?.iconRes ?: R.drawable.ic_game),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Column(modifier = Modifier.padding(start = 16.dp).weight(1f)) {
            Text(stringResource(card.name), color = AppColors.text, style = MaterialTheme.typography.titleSmall)
            Text(stringResource(card.gameIdRes), color = AppColors.textSecondary, style = MaterialTheme.typography.labelMedium)
        }
        when {
            played -> Text("✓", color = AppColors.primary, style = MaterialTheme.typography.titleMedium)
            !card.isOpen -> Image(painterResource(R.drawable.ic_lock), contentDescription = stringResource(R.string.locked_game), modifier = Modifier.size(20.dp))
        }
    }
}
