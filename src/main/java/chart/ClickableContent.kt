/*
 * Replays one of three clickable composables from stored arguments, picked by kind: 0 calls
 * PrimaryButton, 1 calls AnimatedToggleItem, and any other value calls SelectableButton directly
 * with the composer. The primary constructor takes kind explicitly, while the secondary one fixes
 * kind to 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.auth2.ComposeUiUtils.SelectableButton
import app.compose.runComposable
import app.ui.screens.PrimaryButton
import app.ui.screens2.AnimatedToggleItem

/**
 * Повторный вызов одной из кликабельных компоновок (по kind) при перекомпоновке.
 */
class ClickableContent(
    val modifier: Modifier,
    val value: Int,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val changedBits: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    constructor(
        value: Int,
        changed: Int,
        changedBits: Int,
        modifier: Modifier,
        onClick: () -> Unit,
        enabled: Boolean,
    ) : this(
        kind = 1,
        modifier = modifier,
        value = value,
        enabled = enabled,
        onClick = onClick,
        changed = changed,
        changedBits = changedBits,
    )

    override operator fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                runComposable(composer) { PrimaryButton(modifier, value, enabled, onClick) }
            }
            1 -> {
                // changed is handed to AnimatedToggleItem as an ordinary argument, not as a flag
                // mask.
                runComposable(composer) { AnimatedToggleItem(value, changed, modifier, onClick, enabled) }
            }
            else -> {
                // Only this branch passes the composer and flag masks itself: the mask is changed
                // with its lowest bit forced on, and changedBits goes through unchanged.
                SelectableButton(
                    value,
                    updateChangedFlags(changed or 1),
                    changedBits,
                    composer,
                    modifier,
                    onClick,
                    enabled,
                )
            }
        }
    }
}
