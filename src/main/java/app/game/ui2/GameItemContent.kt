/*
 * Draws one tappable row: the level's undo count in large text followed by an undo icon, both
 * tinted with a single color. The tooltipShown flag drives both the look and the input: it raises
 * the background opacity, switches the content from the inactive color to the primary color, and
 * is one of two conditions for the row to accept taps.
 */
package app.game.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.screens.withShapeLayer
import com.norririx.selbevex.R
import com.norririx.selbevex.justsortit.game.model.UiState2
import status.ResultStatus as LevelStatus

@Composable
fun GameItemContent(tooltipShown: Boolean, game: UiState2, onClick: () -> Unit) {
    // Background opacity is 0.35 while the tooltip is shown and 0.14 otherwise; taps are accepted
    // only when the tooltip is shown and the status is IN_PROGRESS, otherwise the row still draws
    // but ignores clicks.
    Row(
        modifier = Modifier
            .background(
                ColorPalette.ActionBackground.copy(alpha = if (tooltipShown) 0.35f else 0.14f),
                MaterialTheme.shapes.small
            )
            .withShapeLayer(MaterialTheme.shapes.small)
            .clickable(enabled = tooltipShown && game.status == LevelStatus.IN_PROGRESS) {
                onClick()
            }
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text and the icon tint share this color, so they always change together.
        val contentColor = if (tooltipShown) ColorPalette.Primary else ColorPalette.InactiveContent
        Text(
            text = game.undoCount.toString(),
            color = contentColor,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.width(12.dp))

        // A null contentDescription makes accessibility services skip the icon, so only the count
        // text is read.
        Image(
            painter = painterResource(id = R.drawable.ic_undo),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(contentColor)
        )
    }
}
