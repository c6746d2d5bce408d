/*
 * Computes a popup's window offset from a shared PopupAnchor, whose bounds are filled in
 * elsewhere, by aligning the popup's content size inside those bounds.
 */
package app.popup

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a popup inside its anchor's bounds by [alignment] (CalculatorScreens.AnchoredPopup).
 */
class AnchorPositionProvider(
    private val alignment: Alignment,
    private val anchor: PopupAnchor,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val bounds = anchor.bounds
        // The anchorBounds passed in is ignored. With bounds at (100, 200) sized 200x80, a 100x40
        // popup and Alignment.Center, align gives (50, 20), so the popup lands at (150, 220).
        return bounds.topLeft + alignment.align(popupContentSize, bounds.size, layoutDirection)
    }
}
