/*
 * Replays either a text input field (kind 0) or a like/dislike row (kind 1) from stored arguments.
 * The private constructor shares fields between both shapes: value holds the String or the
 * Reaction, onDone holds the done callback or the like callback, and onValueChange holds the
 * String handler or the dislike callback, typed only as Function<Unit>. invoke casts these back by
 * kind, so the pairing set by each public constructor must stay intact.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package chart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.screen.showTextInputField
import app.feedback.LikeDislikeRow
import app.rate.ui.Reaction

/**
 * Повторный вызов поля ввода (kind = 0) или строки оценки (kind = 1) при перекомпоновке.
 */
class FeedbackContent private constructor(
    val kind: Int,
    val modifier: Modifier,
    val changed: Int,
    val onDone: () -> Unit,
    val changedBits: Int,
    val changedBits2: Int,
    val value: Any,
    val onValueChange: Function<Unit>,
) : Function2<Composer, Int, Unit> {
    /**
     * onLike is stored in onDone and onDislike in onValueChange, and the row branch reads them
     * back in that order.
     */
    constructor(
        modifier: Modifier,
        value: Reaction,
        changed: Int,
        onLike: () -> Unit,
        onDislike: () -> Unit,
        changedBits: Int,
        changedBits2: Int,
    ) : this(
        kind = 1,
        modifier = modifier,
        changed = changed,
        onDone = onLike,
        changedBits = changedBits,
        changedBits2 = changedBits2,
        value = value,
        onValueChange = onDislike,
    )

    constructor(
        modifier: Modifier,
        value: String,
        changed: Int,
        onValueChange: (String) -> Unit,
        onDone: () -> Unit,
        changedBits: Int,
        changedBits2: Int,
    ) : this(
        kind = 0,
        modifier = modifier,
        changed = changed,
        onDone = onDone,
        changedBits = changedBits,
        changedBits2 = changedBits2,
        value = value,
        onValueChange = onValueChange,
    )

    /**
     * Both branches forward changed as a plain argument, build the flag mask from changedBits with
     * its lowest bit set, and pass changedBits2 through unchanged.
     */
    override operator fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                showTextInputField(
                    modifier,
                    value as String,
                    changed,
                    onValueChange as (String) -> Unit,
                    onDone,
                    composer,
                    updateChangedFlags(changedBits or 1),
                    changedBits2,
                )
            }
            else -> {
                // Any kind other than 0 is treated as the row, and only the Reaction constructor
                // produces one.
                LikeDislikeRow(
                    modifier,
                    value as Reaction,
                    changed,
                    onDone,
                    onValueChange as () -> Unit,
                    composer,
                    updateChangedFlags(changedBits or 1),
                    changedBits2,
                )
            }
        }
    }
}
