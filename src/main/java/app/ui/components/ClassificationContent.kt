/*
 * Holds one payload and one Long and, when invoked, draws one of three composables chosen by kind.
 * The first constructor takes kind explicitly. The second fixes kind at 2 for a classification
 * string.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.common.BodyText
import app.ui.common.SummaryRow

class ClassificationContent : (Composer?, Int) -> Unit {
    val kind: Int
    val payload: Any
    val alignment: Long
    val changedFlags: Int

    constructor(
        slot: Any,
        width: Long,
        changedFlags: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.payload = slot
        this.alignment = width
        this.changedFlags = changedFlags
    }

    constructor(
        classification: String,
        changedFlags: Int,
        width: Long,
    ) {
        this.kind = 2
        this.alignment = width
        this.payload = classification
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: Composer?, changed: Int) {
        // The payload has to match kind: StatCards for 0, Modifier for 1 and String otherwise, or
        // the cast throws ClassCastException. Each call gets the stored changedFlags with bit 0x1
        // set; invoke's own changed is ignored.
        when (kind) {
            0 -> {
                val slot = payload as StatCards
                slot.DurationLabel(alignment, composer, updateChangedFlags(changedFlags or 0x1))
            }
            1 -> SummaryRow(payload as Modifier, alignment, composer, updateChangedFlags(changedFlags or 0x1))
            else -> {
                val classification = payload as String
                BodyText(alignment, classification, composer, updateChangedFlags(changedFlags or 0x1))
            }
        }
    }
}
