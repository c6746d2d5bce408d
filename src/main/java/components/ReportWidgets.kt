package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.StatCards
import app.util2.AppUtils
import com.norririx.selbevex.R

/**
 * The top row of the level result page: back, the score card and the moves card.
 */
object ReportWidgets {
    @Composable
    fun BackButton(onClick: () -> Unit) = AppUtils.ClickableBox(Modifier, onClick, currentComposer, 0)

    @Composable
    fun StatCard(modifier: Modifier, title: String, value: String) = StatCards.StatCell(modifier, title = title, value = value)

    @Composable
    fun MovesCard(modifier: Modifier, usedMoves: Int, totalMoves: Int) =
        StatCards.StatCell(modifier, title = stringResource(R.string.title_moves), value = "$usedMoves/$totalMoves")
}
