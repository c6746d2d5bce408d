package app.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.games2.CellClickLambda
import app.games2.CellComposableLambda
import app.games2.EventLambda
import app.games2.GameBoardLambda
import app.games2.UiStateLambda
import app.stats2.CardState
import app.stats2.Cell
import app.stats2.CellClicked
import app.stats2.UiState2
import com.norririx.selbevex.R

// Match the Flag's game screen: the names its first-commit pieces (app/games2: UiStateLambda,
// GameBoardLambda, CellClickLambda, CellComposableLambda, EventLambda) call on Builders.

/** Width and height of a card, in dp, and the space around it. */
private const val CardWidth = 150f
private const val CardHeight = 72f
private const val CardPadding = 4f

/**
 * The Match the Flag board: the score summary, then flag cards above and name cards below, two a
 * row, which fly in, settle, and fly away once matched.
 */
@Composable
fun Builders.renderUiState(uiState: UiState2, onEvent: (Any?) -> Unit) {
    // The board's light background takes dark text (the app's theme writes in white).
    CompositionLocalProvider(LocalContentColor provides Color(0xFF1F2430)) {
        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFFF3F5FA)).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UiStateLambda(1, uiState, onEvent)()
            Spacer(Modifier.height(16.dp))
            // Taps count only while the board takes them.
            val clickable = rememberUpdatedState(uiState.isClickable)
            val cellContent = rememberComposableLambda(-1288342047, true, remember(onEvent) {
                val onCellEvent: (Any?) -> Unit = { event -> if (clickable.value) onEvent(event) }
                // A plain four-argument lambda (cell, position, composer, changed): the composable lambda
                // runs it through a cast that a composable lambda literal (itself a ComposableLambda) fails.
                val content = { position: Pair<Int, Int>, cell: Cell, composer: Composer, _: Int ->
                    runComposable(composer) { CellClickLambda(0, Modifier.fillMaxSize(), position, cell, cell.state == CardState.ACTIVE, onCellEvent)() }
                }
                content
            })
            GameBoardLambda(
                Modifier.fillMaxWidth(),
                uiState.cells,
                uiState.matchedCells,
                CardHeight,
                uiState.playgroundState,
                Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                Arrangement.spacedBy(12.dp),
                cellContent,
                0,
                0,
            )(currentComposer, 0)
        }
    }
}

/** The score with the points of the last pair, the stage, and the pause button. */
@Composable
fun Builders.renderUiStateAlt(uiState: UiState2, onEvent: (Any?) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(R.string.match_flag_score, uiState.scoreTotal), style = MaterialTheme.typography.titleLarge)
            if (uiState.scoreGained > 0) Text("+" + uiState.scoreGained, color = Color(0xFF2E7D32))
            Text(stringResource(R.string.match_flag_stage, uiState.currentSubLevel, uiState.subLevelsCount))
        }
        TextButton(onClick = remember(onEvent) { EventLambda(0, onEvent) }) { Text(stringResource(R.string.match_flag_pause)) }
    }
}

/**
 * One card, coloured by its state (outlined blue while chosen); a tap sends CellClicked with its
 * position. A removed card leaves its place empty.
 */
@Composable
fun Builders.renderCellClick(modifier: Modifier, position: Pair<Int, Int>, cell: Cell, selected: Boolean, onEvent: (Any?) -> Unit) {
    if (cell.state == CardState.DISAPPEARED || cell.flag == null || cell.countryName == null) {
        Box(modifier)
        return
    }
    val (background, border) = when {
        selected -> Color(0xFFE3F2FD) to Color(0xFF1565C0)
        cell.state == CardState.CORRECT -> Color(0xFFC8E6C9) to Color(0xFF2E7D32)
        cell.state == CardState.ERROR -> Color(0xFFFFCDD2) to Color(0xFFC62828)
        else -> Color.White to Color(0xFFB0BEC5)
    }
    Box(
        modifier = modifier
            .rotate(cell.rotate)
            .alpha(if (cell.state == CardState.INACTIVE || cell.state == CardState.DISAPPEARING) 0.5f else 1f)
            .background(background, RoundedCornerShape(12.dp))
            .border(2.dp, border, RoundedCornerShape(12.dp))
            .clickable { onEvent(CellClicked(position)) }
            .padding(CardPadding.dp),
        contentAlignment = Alignment.Center,
    ) {
        CellComposableLambda(if (cell.isFlag) 0 else 1, cell)()
    }
}

/** A flag card's picture. */
@Composable
fun Builders.renderCell(cell: Cell) {
    Image(painterResource(cell.flag ?: return), stringResource(R.string.match_flag_flag), Modifier.size(60.dp, 40.dp))
}

/** A name card's country. */
@Composable
fun Builders.renderCellAlt(cell: Cell) {
    Text(stringResource(cell.countryName ?: return), color = Color(0xFF1F2430), textAlign = TextAlign.Center)
}
