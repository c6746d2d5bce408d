package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.WeekDay
import theme.AppColors

/** The week strip: one column per day, a filled mark on each day with a finished training. */
@Composable
fun WeekActivityChart(modifier: Modifier, days: List<WeekDay>) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        days.forEach { day ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    day.label,
                    color = if (day.isToday) AppColors.primary else AppColors.textSecondary,
                    style = MaterialTheme.typography.labelMedium
                )
                val color = when {
                    day.hasEvents -> AppColors.primary
                    day.isFuture -> AppColors.surfaceVariant
                    else -> AppColors.barInactive
                }
                Box(
                    modifier = Modifier.padding(top = 8.dp).size(28.dp).background(color, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    if (day.hasEvents) Text("✓", color = AppColors.text, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}
