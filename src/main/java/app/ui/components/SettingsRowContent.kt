/*
 * Chooses by kind between a popup anchored by a Pair payload and a switch whose payload is its
 * toggle callback, and passes checked to both.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.tutorial.PopupAtAnchor
import app.ui.settings.FreePremiumSwitch

class SettingsRowContent(
    private val kind: Int,
    private val payload: Any,
    private val checked: Boolean,
) {
    @Composable
    fun invoke() {
        when (kind) {
            // The payload must match the kind, because a payload that is not a Pair throws
            // ClassCastException here.
            0 -> PopupAtAnchor(payload as Pair<*, *>, checked)
            else -> FreePremiumSwitch(checked, payload as (Boolean) -> Unit)
        }
    }}
