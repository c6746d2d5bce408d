package app.game.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norririx.selbevex.R
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * RichTooltip and TooltipScope are experimental Material 3 APIs, so the opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
object TooltipBoxContent {
    /**
     * RichTooltip is an extension on TooltipScope, so it must be called on the scope passed in.
     */
    @Composable
    operator fun invoke(scope: TooltipScope) {
        // Only the container color is overridden; the other colors keep the theme defaults
        scope.RichTooltip(
            caretSize = TooltipDefaults.caretSize,
            colors = TooltipDefaults.richTooltipColors(containerColor = ColorPalette.tooltipBackground),
            tonalElevation = 100.dp,
            shadowElevation = 200.dp,
            text = tooltipText
        )
    }
}

/** The tooltip's text: the board is out of moves, undo or restart. */
private val tooltipText: @Composable () -> Unit = {
    Text(stringResource(R.string.sort_it_out_of_moves_tooltip), color = ColorPalette.text)
}
