package app.ui.texts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import chart.ChartCaption

/**
 * A bold title over a paragraph: the first commit's chart caption (chart.ChartCaption) at full
 * width.
 */
@Composable
fun TitledText(title: Int, message: Int) {
    ChartCaption(Modifier, 1f, stringResource(title), stringResource(message), currentComposer, 0)
}
