/*
 * Holds the arguments for StatCards.StatCell and forwards them when invoked. It passes the stored
 * changedFlags with bit 0x1 set through updateChangedFlags, and defaultFlags unchanged. The
 * changed argument of invoke is ignored.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class TitledFieldContent(
    val slot: StatCards,
    val modifier: Modifier,
    val trailing: Modifier,
    val title: String,
    val value: String,
    val width: Long,
    val height: Long,
    val spacing: Long,
    val alignment: Alignment.Horizontal,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        val alignment = alignment
        slot.StatCell(modifier, trailing, title, value, width, height, spacing, alignment, composer, updateChangedFlags(changedFlags or 0x1), defaultFlags)
    }
}
