package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.overlay.TapHandIcon
import app.ui.settings.NumberedItem

class ModifiedContent(
    private val kind: Int,
    private val modifier: Modifier,
    private val value: Int,
    private val enabled: Boolean,
) {
    @Composable
    fun invoke() {
        when (kind) {
            // Kind 0 ignores value; every other kind passes it to NumberedItem.
            0 -> TapHandIcon(modifier, enabled)
            else -> NumberedItem(value, modifier, enabled)
        }
    }}
