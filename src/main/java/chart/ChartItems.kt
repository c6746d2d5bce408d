package chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * A bar per item (ChartSection), evenly spaced; dividerScore is drawn under the bars.
 */
@Composable
fun ChartItems(
    modifier: Modifier,
    items: List<ChartItem>,
    width: Float = 1f,
    range: Pair<Float, Float> = 0f to 1f,
    dividerScore: @Composable () -> Unit = {},
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.SpaceEvenly) {
        items.forEach { item ->
            // Each bar is the first commit's ChartSection.
            ChartSection(Modifier, range, width, item, currentComposer, 0)
        }
        dividerScore()
    }
}
