package app.feedback

import app.feedback2.ReviewCompleted
import app.feedback2.ReviewDismissed

internal class SimpleEventCallback(
    private val onEvent: (UiEvent2) -> Unit,
    private val variant: Int
) : () -> Unit {

    /**
     * Variant 0 emits ReviewCompleted; every other variant emits ReviewDismissed.
     */
    override fun invoke() {
        when (variant) {
            0 -> {
                onEvent.invoke(ReviewCompleted)
            }
            else -> {
                onEvent.invoke(ReviewDismissed)
            }
        }
    }
}
