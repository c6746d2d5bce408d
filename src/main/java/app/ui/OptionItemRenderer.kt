/*
 * Renders one lazy-grid cell per call: it reads the item index, looks up that AgeRange in items,
 * and draws it with drawAnswerButton for kind 0 or AppUtils.EmotionRating for any other kind.
 * Drawing is skipped when the composer allows it. Both branches share the same change-flag
 * arithmetic and differ only in the callee and the group key.
 */
package app.ui

import app.selbevex.screens.drawAnswerButton
import app.ui.option.AgeRange
import kotlin.enums.EnumEntries as EntryList
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as ItemScope
import androidx.compose.runtime.Composer as ComposerImpl
import app.compose.runComposable
import app.util2.AppUtils

class OptionItemRenderer(
    val items: EntryList<*>,
    val content: (AgeRange) -> Unit,
    val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val itemScope = scope as ItemScope
                val itemIndex = (index as Number).toInt()
                val composerImpl = composer as ComposerImpl
                val changedBits = (changed as Number).toInt()
                // Bits 1–2 describe the scope and bits 4–5 the index; when the caller leaves them
                // 0, the composer is asked, which adds 4 or 32 if the value changed and 2 or 16 if
                // not.
                var dirty = if ((changedBits and 6) == 0) {
                    (if (composerImpl.changed(itemScope)) 4 else 2) or changedBits
                } else {
                    changedBits
                }
                if ((changedBits and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(itemIndex)) 32 else 16)
                }
                // Skips only when bit 0 is clear, both values report unchanged, and the caller set
                // bit 0x80. Changed 128 gives 128|2|16 = 146, which skips. A changed index gives
                // 162, which masks to 130 and composes.
                if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // An index outside items throws, and so does an entry that is not an AgeRange.
                    val item = items.get(itemIndex) as AgeRange
                    composerImpl.startReplaceGroup(-1830984434)
                    runComposable(composerImpl) { drawAnswerButton(item, content) }
                    composerImpl.endReplaceGroup()
                }
            }
            else -> {
                val itemScope = scope as ItemScope
                val itemIndex = (index as Number).toInt()
                val composerImpl = composer as ComposerImpl
                val changedBits = (changed as Number).toInt()
                var dirty = if ((changedBits and 6) == 0) {
                    (if (composerImpl.changed(itemScope)) 4 else 2) or changedBits
                } else {
                    changedBits
                }
                if ((changedBits and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(itemIndex)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val item = items.get(itemIndex) as AgeRange
                    composerImpl.startReplaceGroup(329370094)
                    AppUtils.EmotionRating(item, content, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
            }
        }
        return Unit
    }
}
