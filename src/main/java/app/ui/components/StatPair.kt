package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import com.norririx.selbevex.R

/**
 * The score cell of a game's header row (CalculatorScreens.ProfileCard, ServerInfoCard,
 * UserCard): the score, with the points of the last move beside it; its background turns green
 * or red with the sign of the last move.
 */
@Composable
fun StatCards.StatPair(modifier: Modifier, score: Long, lastChange: Long) {
    StatCell(
        modifier = modifier,
        title = stringResource(R.string.score_label),
        value = if (lastChange != 0L) "%d  %+d".format(score, lastChange) else score.toString(),
        backgroundColor = when {
            lastChange > 0L -> ColorPalette.Green.copy(alpha = 0.6f)
            lastChange < 0L -> ColorPalette.Red.copy(alpha = 0.6f)
            else -> ColorPalette.Default.copy(alpha = 0.24f)
        },
    )
}
