/*
 * Four-argument lambda that, for kind 0, draws one element of the list held in owner as a product
 * card. Its arguments are the item key, the index, the composer and a changed mask. It builds a
 * dirty mask from whether the key and index changed and skips the item when nothing did. Otherwise
 * it wraps the card call in a replace group. Any other kind returns Unit and does nothing.
 */
package app.today.progress

import androidx.compose.runtime.Composer
import app.auth2.ComposeUiUtils
import cards.GameCardUi
import kotlin.jvm.internal.Lambda

class LambdaDispatcher(
    private val owner: Any,
    private val kind: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? {
        // Kind 0 renders a list card of today's progress.
        return when (kind) {
            0 -> {
                val index = (b as Number).toInt()
                val composer = c as Composer
                val changed = (d as Number).toInt()
                var dirty = changed
                // When the caller has not said whether a changed (bits 0x6 are clear), the
                // composer decides: 4 means changed and 2 means the same.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(a)) 4 else 2) or changed
                }
                // The index gets the same treatment in bits 0x30: 32 means changed and 16 means
                // the same.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // skip the item when nothing it reads has changed
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    // The skip needs dirty and 0x93 to equal 146: the key unchanged (2), the index
                    // unchanged (16), bit 0x80 set and bit 0 clear.
                    composer.skipToGroupEnd()
                } else {
                    // owner must be a List whose element at index is a GameCardUi; otherwise the
                    // casts throw.
                    val item = (owner as List<*>)[index] as GameCardUi
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(1343080354)
                    // The index's change bits are shifted into the card's third-parameter slot;
                    // for example, a changed index (32) gives 32 shl 3 = 0x100, and ORed with 0x30
                    // the result is 0x130.
                    ComposeUiUtils.ProductCard(
                        item,
                        false,
                        index,
                        false,
                        composerImpl,
                        0x30 or ((dirty and 0x7e) shl 3 and 0x380),
                        8
                    )
                    composerImpl.endReplaceGroup()
                }
                Unit
            }

            // Kinds 1 and above were library code (LambdaDispatcher.unbuilt.kt).
            else -> Unit
        }
    }
}
