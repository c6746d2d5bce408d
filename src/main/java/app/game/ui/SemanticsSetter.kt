/*
 * Semantics block that writes the held LayoutMeasurer onto the receiver through
 * MeasurerSemantics.measurerKey. Both branches perform this same store, so mode does not change
 * the value written.
 */
package app.game.ui

import constraint.LayoutMeasurer
import constraint.MeasurerSemantics
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import semantics.SemanticsReceiver

class SemanticsSetter(val value: LayoutMeasurer, val mode: Int) :
    Lambda<Unit>(1), Function1<SemanticsReceiver, Unit> {

    override fun invoke(receiver: SemanticsReceiver) {
        val measurer = this.value
        if (this.mode == 0) {
            val properties = MeasurerSemantics.properties
            val property = MeasurerSemantics.properties[0]
            // The receiver gets the same measurer object this setter was built with.
            MeasurerSemantics.measurerKey.setValue(receiver, measurer)
        } else {
            val properties = MeasurerSemantics.properties
            val property = MeasurerSemantics.properties[0]
            MeasurerSemantics.measurerKey.setValue(receiver, measurer)
        }
    }

}
