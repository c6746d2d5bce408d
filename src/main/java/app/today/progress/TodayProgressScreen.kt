/*
 * Shows today's training progress after a game. TodayProgressScreen sends the start and load
 * events once, then hands drawing to Builders.TodayProgressContent. TodayProgressContent reads
 * ListUiState into a title, a three-step progress bar, optional count lines and one item per list
 * entry, then calls Builders.TodayProgressBody. TodayProgressBody picks the buttons from isLast
 * and whether the list is empty. Every user action leaves through onEvent; no state is kept here
 * beyond remembered callbacks.
 */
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.calendar.ComposedModifierFactory
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.Builders
import app.ui.EventDispatchTask
import app.flow.dispatch.ViewModelEventAdapter
import app.games.GameCatalog
import cards.GameCardUi
import cards.ProgressStage
import com.norririx.selbevex.R
import progressui.ListUiState
import progressui.TodayProgressEvent
import theme.AppColors

/**
 * Today's progress after a game of the training: loads the cards once it opens, then draws its
 * page (Builders.TodayProgressContent).
 */
@Composable
fun TodayProgressScreen(uiState: ListUiState, onEvent: ViewModelEventAdapter) {
    // The cards are built, and the game just played marked finished, once the screen opens.
    LaunchedEffect("load") {
        // The effect's key is the constant "load", so recomposition does not resend these events;
        // they go again only if the screen leaves composition and comes back. Start is always sent
        // before load, in one coroutine.
        onEvent(TodayProgressEvent.TodayProgressStartEvent)
        onEvent(TodayProgressEvent.TodayProgressLoadEvent)
    }
    // The current composer is passed with changed flags of 0.
    Builders.TodayProgressContent(uiState, onEvent, currentComposer, 0)
}

/** The three cards with the ones played, then the buttons (Builders.TodayProgressBody). */
@Composable
fun TodayProgressContent(uiState: ListUiState, onEvent: ViewModelEventAdapter) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background).systemBarsPadding()
            // While the cards load, the page shimmers.
            .then(if (uiState.isLoading && uiState.list.isEmpty()) Modifier.composed { ComposedModifierFactory.SHIMMER(this) } else Modifier)
            .verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The title appears only when titleRes is set; that string is the argument inside
        // today_game_done.
        uiState.titleRes?.let {
            Text(stringResource(R.string.today_game_done, stringResource(it)), color = AppColors.text, style = MaterialTheme.typography.headlineSmall)
        }
        // The stage of the filter becomes the number of games done. For example, SECOND gives 2,
        // and no stage gives 0 and an empty bar.
        val done = when (uiState.filter) {
            ProgressStage.FIRST -> 1
            ProgressStage.SECOND -> 2
            ProgressStage.THIRD -> 3
            null -> 0
        }
        // The progress is done / 3f, so SECOND fills 2 / 3 ≈ 0.667 of the bar. The float divisor
        // keeps 2 / 3 from becoming 0 by integer division.
        LinearProgressIndicator(
            progress = { done / 3f },
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.primary,
            trackColor = AppColors.surface
        )
        // Formats as done out of 3, for example 2 and 3 for the SECOND stage.
        Text(stringResource(R.string.today_games_done, done, 3), color = AppColors.textSecondary, style = MaterialTheme.typography.labelLarge)
        // Each count line is drawn only when its resource id is non-null.
        uiState.countA?.let { Text(stringResource(it), color = AppColors.text, style = MaterialTheme.typography.titleMedium) }
        uiState.countB?.let { Text(stringResource(it), color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium) }
        // Each card is the list's item content (LambdaDispatcher kind 0).
        val item = remember(uiState.list) { LambdaDispatcher(uiState.list, 0) }
        // The dispatcher is remembered per list instance, so a new list builds a new one. It is
        // invoked once per index with a null first argument, and an empty list draws no items.
        uiState.list.indices.forEach { index -> item.invoke(null, index, currentComposer, 0) }
        // The body follows the cards, so the buttons sit at the bottom of the scrolled column.
        Builders.TodayProgressBody(uiState, onEvent, currentComposer, 0)
    }
}

/** The next game and "later", or closing the training day after the third game. */
@Composable
fun TodayProgressBody(uiState: ListUiState, onEvent: ViewModelEventAdapter) {
    val send: (TodayProgressEvent) -> Unit = { onEvent(it) }
    // isLast wins over the list check. A page that is not last and has an empty list shows no
    // buttons at all.
    if (uiState.isLast) {
        @Suppress("UNCHECKED_CAST")
        Button(onClick = remember(uiState, onEvent) { EventDispatchTask(2, uiState, onEvent) as () -> Unit }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.today_close_day))
        }
    } else if (uiState.list.isNotEmpty()) {
        // The next-game button is wired with EventInvoker kind 1 and the later button with kind 0,
        // both over send.
        Button(onClick = EventInvoker(send, 1), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.today_next_game))
        }
        TextButton(onClick = EventInvoker(send, 0), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.today_later))
        }
    }
}
