/*
 * Composables of the IQ test. GameScreen reads UiState2 and shows either the result-preparation
 * step or the question page. The question page holds ProgressBar, the title, the question, the
 * answer options, a pair of blocks switched by whether any answer is selected, and a Next button.
 * User actions leave through onEvent as MigrationContainer values: CloseRequested from pause,
 * Event2 from Next and AnswerSelected from a PuzzleBoard tap. TileItem draws one framed picture
 * for PuzzleBoard and BoardGrid, while BoardLayout hands each cell to ItemRenderer. The
 * app.torneza pieces are invoked with the current composer and a changed mask of 0.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.result.AnswerSelected
import app.result.CloseRequested
import app.result.EquationQuestion
import app.result.Event2
import app.result.ImageItem
import app.result.MigrationContainer
import app.result.PuzzleQuestion
import app.result.UiState2
import app.theme.ColorPalette
import app.torneza.AnswerOptionsContent
import app.torneza.ItemRenderer
import app.torneza.TorneZaScreens
import app.torneza.animatedVisibilityContent
import app.torneza.animatedVisibilityFallback
import app.torneza.questionContent
import com.norririx.selbevex.R

/** A picture of an IQ question: selected options get a frame in the accent colour, outlined items a thin one. */
@Composable
fun TileItem(modifier: Modifier? = null, item: ImageItem, selected: Boolean = false) {
    val shape = RoundedCornerShape(8.dp)
    // Selection is checked first, so a selected item that is also outlined gets only the 3dp
    // accent frame.
    val frame = when {
        selected -> Modifier.border(BorderStroke(3.dp, ColorPalette.accent), shape)
        item.outlined -> Modifier.border(BorderStroke(1.dp, ColorPalette.muted), shape)
        else -> Modifier
    }
    // The caller's modifier comes first and covers the whole 64dp tile. The frame is drawn on that
    // outer edge, and the 6dp padding insets the picture to 52dp.
    Image(
        painter = painterResource(item.image),
        contentDescription = null,
        modifier = (modifier ?: Modifier).size(64.dp).then(frame).padding(6.dp),
    )
}

/** The answer options in rows; a tap sends AnswerSelected with the option. */
@Composable
fun PuzzleBoard(
    options: Array<Array<ImageItem>>,
    verticalArrangement: Arrangement.Vertical,
    selected: List<ImageItem>,
    onAnswer: (MigrationContainer) -> Unit,
) {
    val label = stringResource(R.string.iq_option_label)
    Column(verticalArrangement = verticalArrangement, horizontalAlignment = Alignment.CenterHorizontally) {
        // The count runs across all rows, so two rows of three give option 1 to option 6. It
        // restarts from 0 on each recomposition.
        var number = 0
        options.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { item ->
                    number += 1
                    val description = "$label $number"
                    // Selection is tested with List.contains, so it follows ImageItem equality.
                    TileItem(
                        Modifier
                            .semantics { contentDescription = description }
                            .clickable { onAnswer(AnswerSelected(item)) },
                        item,
                        item in selected,
                    )
                }
            }
            // A spacer is added after every row, the last one included, on top of the column's own
            // arrangement.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/** The grid of a picture question, its missing cell included. */
@Composable
fun BoardLayout(question: PuzzleQuestion) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        question.puzzle.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Each cell is drawn by ItemRenderer with the RowScope as receiver, the current
                // composer and 0.
                row.forEach { item -> ItemRenderer.invoke(this, item, currentComposer, 0) }
            }
        }
    }
}

/** The lines of an equation question: pictures and equals signs. */
@Composable
fun BoardGrid(question: EquationQuestion) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        question.puzzle.forEach { row ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Any element that is not an ImageItem is drawn as an equals sign.
                row.forEach { item ->
                    if (item is ImageItem) TileItem(null, item) else Text("=", style = MaterialTheme.typography.headlineMedium)
                }
            }
        }
    }
}

/** The top bar of the IQ test: the question number, the progress, the time left and the pause button. */
@Composable
fun ProgressBar(modifier: Modifier, count: Int, timeRemain: Int, total: Int, onPause: () -> Unit) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("$count / $total", color = ColorPalette.text, modifier = Modifier.weight(1f))
            // Seconds become minutes and zero-padded seconds, and minutes are not capped: 125
            // shows 2:05, and 3600 shows 60:00.
            Text("%d:%02d".format(timeRemain / 60, timeRemain % 60), color = ColorPalette.highlight)
            TextButton(onClick = onPause) { Text(stringResource(R.string.test_pause)) }
        }
        // A zero total gives 0 instead of the NaN of 0/0. Otherwise 3 of 10 fills 0.3 of the bar.
        LinearProgressIndicator(
            progress = { if (total == 0) 0f else count.toFloat() / total },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The IQ test screen: the question with its options and Next, against the timer; once the last
 * answer is given, the preparing-results step.
 */
@Composable
fun GameScreen(uiState: UiState2, onEvent: (MigrationContainer) -> Unit) {
    val preparation = uiState.resultPreparation
    // While results are being prepared, the question page, the timer and the buttons are not drawn
    // at all.
    if (preparation != null) {
        TorneZaScreens.ResultsContent(preparation.percent)
        return
    }
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProgressBar(Modifier, uiState.questionCount, uiState.timeRemain, uiState.questionTotal) { onEvent(CloseRequested) }
        Text(
            stringResource(uiState.question.title),
            color = ColorPalette.text,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(16.dp),
        )
        questionContent.invoke(uiState.question, currentComposer, 0)
        Spacer(Modifier.height(24.dp))
        // AnswerOptionsContent is built anew on every recomposition from uiState and onEvent, then
        // invoked with the question's options.
        AnswerOptionsContent(true, uiState, onEvent).invoke(uiState.question.options, currentComposer, 0)
        // The two conditions are opposite, so one block is shown at a time. Both are in the layout
        // while one animates out and the other animates in.
        AnimatedVisibility(uiState.selectedAnswers.isNotEmpty()) { animatedVisibilityContent.invoke(this, currentComposer, 0) }
        AnimatedVisibility(uiState.selectedAnswers.isEmpty()) { animatedVisibilityFallback.invoke(this, currentComposer, 0) }
        Spacer(Modifier.height(16.dp))
        // Next is always enabled and sends Event2 whether or not an answer is selected.
        Button(onClick = { onEvent(Event2) }, modifier = Modifier.padding(16.dp).fillMaxWidth()) {
            Text(stringResource(R.string.test_next))
        }
    }
}
