/*
 * Shows one of two composables chosen by kind, and both receive the same modifier and enabled
 * flag. Kind 0 calls AppUtils.TapHand with two zero arguments and the current composer, so value
 * is not used there. Any other kind shows NumberedItem with value.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import app.util2.AppUtils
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
            0 -> AppUtils.TapHand(0, 0, currentComposer, modifier, enabled)
            else -> NumberedItem(value, modifier, enabled)
        }
    }}
