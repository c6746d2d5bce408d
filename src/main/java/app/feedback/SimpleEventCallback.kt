/*
 * Adapts a no-argument callback so it emits a fixed rate-screen event through onEvent. This lets a
 * single class serve two controls, with the control chosen by the variant passed in at
 * construction.
 */
package app.feedback

import app.feedback2.RateBase
import app.feedback2.RateUsBackEvent
import app.feedback2.RateUsClickEvent

internal class SimpleEventCallback(
    private val onEvent: (RateBase) -> Unit,
    private val variant: Int
) : () -> Unit {

    /**
     * Variant 0 emits RateUsClickEvent; every other variant emits RateUsBackEvent.
     */
    override fun invoke() {
        when (variant) {
            0 -> {
                onEvent.invoke(RateUsClickEvent)
            }
            else -> {
                onEvent.invoke(RateUsBackEvent)
            }
        }
    }
}
