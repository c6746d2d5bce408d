/*
 * Draws the page shown after a level from a statistics UI state, in one scrolling column, and
 * reports the rating line's choices and the final button through onEvent. canPlayNextLevel chooses
 * both the heading and the button label, while isHighestScore drives the badge, the new-best line
 * and the chart. ScoreChart turns the level scores into the arguments of the ScoreChartDraw canvas
 * and measures the latest score's label before drawing.
 */
package app.game.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.stats.GameLevelStatisticEvent
import app.stats.UiState2
import com.norririx.selbevex.R
import format.Formatters

/** The colour of the score line and of the badge on its last point. */
private val ScoreLineColor = Color(0xFF54A4FF)

/**
 * The page after a level: the accuracy badge (BadgeShapeDraw), the score, the scores of the levels
 * played as a line (ScoreChartDraw), the counts of the level as bars (LevelStatisticContent), the
 * comparison with other players, the rating line (RateStatusWrapper) and Next level or Play again.
 */
@Composable
fun GameLevelStatisticScreen(state: UiState2, onEvent: (GameLevelStatisticEvent) -> Any?) {
    // verticalScroll comes before padding, so the 24 dp padding scrolls with the content rather
    // than staying fixed at the edges.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With no game name, the title line is left out.
        state.gameName?.let { Text(stringResource(it), style = MaterialTheme.typography.titleMedium) }
        Text(
            stringResource(if (state.canPlayNextLevel) R.string.statistic_level_complete else R.string.statistic_level_failed),
            style = MaterialTheme.typography.headlineMedium,
        )
        // Accuracy as the progress along the badge's outline, glowing for a new best score.
        Box(Modifier.size(90.dp, 100.dp), contentAlignment = Alignment.Center) {
            // accuracy is a percentage, so it becomes a 0..1 fraction for the badge: 75 gives
            // 0.75f.
            Canvas(Modifier.fillMaxSize(), BadgeShapeDraw(state.isHighestScore, state.accuracy / 100f, ColorPainter(Color(0xFF2A2A46))))
            Text("${state.accuracy}%", color = Color.White, fontWeight = FontWeight.Bold)
        }
        Text(
            stringResource(R.string.statistic_score, state.score),
            fontWeight = FontWeight.Bold,
        )
        if (state.isHighestScore) {
            Text(stringResource(R.string.statistic_new_best))
        }
        // A line needs at least two points, so a single score draws no chart. The guard also keeps
        // ScoreChart's last() and max() from an empty list, on which they throw.
        if (state.levelScores.size >= 2) {
            ScoreChart(state.levelScores, state.isHighestScore)
        }
        LevelStatisticContent(state, topPadding = 20f, barMaxHeight = 96f)
        Text(stringResource(R.string.statistic_accuracy, state.accuracy))
        // comparePercent is a fraction; multiplying by 100 and calling toInt truncates, so 0.837
        // shows as 83.
        Text(stringResource(R.string.statistic_compare, (state.comparePercent * 100).toInt()))
        // Adapts onEvent to a function of Any? returning Unit, casting each value back to
        // GameLevelStatisticEvent; remembering it keeps one instance per onEvent.
        val onRate = remember(onEvent) { { event: Any? -> onEvent(event as GameLevelStatisticEvent); Unit } }
        RateStatusWrapper(state.rateStatus, onRate, 0, 0)(currentComposer, 0)
        Spacer(Modifier.height(24.dp))
        // Next level and Play again send the same ContinueClicked; the event does not say which
        // label was shown.
        Button(
            onClick = { onEvent(GameLevelStatisticEvent.ContinueClicked) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (state.canPlayNextLevel) R.string.statistic_next_level else R.string.statistic_play_again))
        }
    }
}

/** The scores of the levels played, oldest first, with the latest score on a badge at the end. */
@Composable
private fun ScoreChart(levelScores: List<Long>, isHighestScore: Boolean) {
    val context = LocalContext.current
    val textMeasurer = rememberTextMeasurer()
    val textStyle = MaterialTheme.typography.labelLarge.copy(color = Color.White, fontWeight = FontWeight.Bold)
    val latest = Formatters.formatScore(context, levelScores.last())
    // Measured once per label and style, so the latest score's text is laid out again only when it
    // or the style changes.
    val layout = remember(latest, textStyle) { textMeasurer.measure(latest, textStyle) }
    val firePainter = painterResource(R.drawable.ic_star_filled)
    // The maximum is at least 1, so scores that are all 0 still pass a positive maximum: [0, 0]
    // gives 1. The fill fades from the line colour at 40% alpha to transparent, top to bottom.
    Canvas(
        Modifier.fillMaxWidth().height(140.dp).padding(top = 24.dp),
        ScoreChartDraw(
            ScoreLineColor.value.toLong(),
            levelScores,
            levelScores.max().coerceAtLeast(1L),
            isHighestScore,
            layout,
            context,
            textMeasurer,
            textStyle,
            Brush.verticalGradient(listOf(ScoreLineColor.copy(alpha = 0.4f), Color.Transparent)),
            ColorPainter(ScoreLineColor),
            firePainter,
        ),
    )
}
