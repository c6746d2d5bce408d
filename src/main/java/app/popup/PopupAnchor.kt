package app.popup

import androidx.compose.ui.unit.IntRect

/**
 * Where a popup's anchor sits in the window; the anchor's onGloballyPositioned sets [bounds].
 */
class PopupAnchor {
    var bounds: IntRect = IntRect.Zero
}
