/*
 * Wraps a call to one of two composables, chosen by kind, as a function that takes a Composer and
 * a change mask.
 */
package ui.events

import app.contract.PluginType
import app.ui.screens.UiComponentsKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-invokes the captured screen composable with updated change flags.
class EventForwarder(
    val onEvent: PluginType,
    val changedFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 calls SupportScreen, and any other kind calls SupportContent. Both get the
            // stored flags with the lowest bit set and passed through updateChangedFlags.
            0 -> UiComponentsKt.SupportScreen(onEvent, composer, updateChangedFlags(changedFlags or 1))
            else -> UiComponentsKt.SupportContent(onEvent, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
