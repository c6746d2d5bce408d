package chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * A horizontal bar per item: its label, then a bar filled to the item's share of range, with its
 * badge at the end when it has one; dividerScore is drawn under the bars.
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
            val share = ((item.value - range.first) / (range.second - range.first)).coerceIn(0f, 1f)
            Text(text = item.label, color = AppColors.text, style = MaterialTheme.typography.labelLarge)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.weight(1f).height(12.dp)
                        .background(AppColors.surfaceVariant, RoundedCornerShape(6.dp))
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth(share * width).fillMaxHeight()
                            .background(AppColors.primary, RoundedCornerShape(6.dp))
                    )
                }
                item.badge?.let { badge ->
                    Text(
                        text = badge.label,
                        modifier = Modifier.padding(start = 8.dp).background(badge.color, RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp),
                        color = badge.textColor,
                        fontWeight = badge.fontWeight
                    )
                }
            }
        }
        dividerScore()
    }
}
