/*
 * Stores a StatCards slot and the CounterBadge arguments, and calls CounterBadge inside
 * runComposable when invoked. Neither flag field is passed on.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier

class SizedContent(
    val slot: StatCards,
    val modifier: Modifier,
    val min: Long,
    val max: Long,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) = runComposable(composer) {
        slot.CounterBadge(modifier, min, max)
    }
}
