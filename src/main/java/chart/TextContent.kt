/*
 * Replays either drawText (kind 0) or LockedImage (kind 1) with the modifier and optional text
 * captured at construction. The two public constructors differ only in parameter order: (modifier,
 * changed, text, changedBits) yields kind 1, while (modifier, text, changed, changedBits) yields
 * kind 0. The argument order alone therefore decides which composable is replayed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.auth2.ComposeUiUtils.LockedImage
import app.compose.runComposable
import app.selbevex.screens.drawText

/**
 * Повторный вызов текстовой (kind = 0) или графической (kind = 1) компоновки при перекомпоновке.
 */
class TextContent private constructor(
    val kind: Int,
    val modifier: Modifier,
    val changed: Int,
    val text: String?,
    val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    constructor(
        modifier: Modifier,
        changed: Int,
        text: String?,
        changedBits: Int,
    ) : this(
        kind = 1,
        modifier = modifier,
        changed = changed,
        text = text,
        changedBits = changedBits,
    )

    constructor(
        modifier: Modifier,
        text: String?,
        changed: Int,
        changedBits: Int,
    ) : this(
        kind = 0,
        modifier = modifier,
        changed = changed,
        text = text,
        changedBits = changedBits,
    )

    override operator fun invoke(composer: Composer, i: Int) {
        when (kind) {
            // text must be non-null for this kind, because a null text makes the !! below throw a
            // NullPointerException.
            0 -> {
                // drawText is a plain composable; kind 1 below sets the lowest bit on
                // changedBits, and the incoming flag argument is ignored.
                runComposable(composer) { drawText(text!!, modifier) }
            }
            else -> {
                // Here text may be null and is passed on as it is.
                LockedImage(
                    changed,
                    updateChangedFlags(changedBits or 1),
                    composer,
                    modifier,
                    text,
                )
            }
        }
    }
}
