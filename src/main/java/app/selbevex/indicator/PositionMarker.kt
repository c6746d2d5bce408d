/*
 * Draws the 16 dp selection marker as a filled accent dot with a ring around it.
 */
package app.selbevex.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/** The marker over a selected cell (ScreenContentLambda tag 5): a ring around a dot. */
@Composable
fun PositionMarker(modifier: Modifier) {
    // The 16 dp size matches the 8 dp half that MarkerOffset subtracts to centre the marker. The
    // border is drawn over the background.
    Box(
        modifier
            .size(16.dp)
            .border(2.dp, ColorPalette.onAccent, CircleShape)
            .background(ColorPalette.accent, CircleShape),
    )
}
