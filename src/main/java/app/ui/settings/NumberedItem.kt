/*
 * Draws an integer centred in a 40dp circle. The enabled flag picks both the circle colour and the
 * text colour.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * A number in a round tile: in the accent colour while enabled, greyed out otherwise.
 */
@Composable
fun NumberedItem(value: Int, modifier: Modifier, enabled: Boolean) {
    // size(40.dp) is appended after the caller's modifier, so a size the caller sets comes first
    // and takes precedence.
    Box(
        modifier = modifier.size(40.dp).background(if (enabled) AppColors.primary else AppColors.barInactive, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The number is drawn as given by toString, so a negative value shows its minus sign.
        Text(
            text = value.toString(),
            color = if (enabled) AppColors.text else AppColors.neutral,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
