package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import status.ResultStatus
import app.theme.ColorPalette

/**
 * The badge over a game board or a level result that tells how the round ended: "Level complete"
 * on green, "Level failed" on red; nothing while the round is played.
 */
@Composable
fun StatusBadge(modifier: Modifier, status: ResultStatus) {
    val (text, color) = when (status) {
        ResultStatus.SUCCESS -> R.string.statistic_level_complete to ColorPalette.success
        ResultStatus.FAIL -> R.string.statistic_level_failed to ColorPalette.failColor
        ResultStatus.IN_PROGRESS -> return
    }
    Text(
        stringResource(text),
        modifier.background(color, MaterialTheme.shapes.medium).padding(horizontal = 16.dp, vertical = 8.dp),
        color = ColorPalette.text,
        style = MaterialTheme.typography.titleMedium,
    )
}
