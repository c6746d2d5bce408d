@file:Suppress("UNCHECKED_CAST")

package app.tutorial

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.Popup
import app.theme.ColorPalette

/**
 * A tutorial's mark over an anchored element, shown while visible: anchor is the element's cached
 * (size, position) pair (PositionStateSaver), and the mark outlines it in a popup at that place.
 */
@Composable
fun PopupAtAnchor(anchor: Pair<*, *>?, visible: Boolean) {
    if (!visible || anchor == null) return
    val position = anchor.second as? IntOffset ?: (anchor.second as? Offset)?.round() ?: IntOffset.Zero
    val size = anchor.first as? IntSize ?: IntSize.Zero
    val density = LocalDensity.current
    Popup(offset = position) {
        Box(
            Modifier
                .size(with(density) { size.width.toDp() }, with(density) { size.height.toDp() })
                .border(3.dp, ColorPalette.accent, RoundedCornerShape(8.dp))
        )
    }
}

/** PopupAtAnchor run with a given composer, as the tutorials' decompiled content calls it. */
fun PopupAtAnchor(anchor: Any?, visible: Any?, composer: Composer?, changed: Int) =
    runComposable(composer) { PopupAtAnchor(anchor as Pair<*, *>?, visible == true) }
