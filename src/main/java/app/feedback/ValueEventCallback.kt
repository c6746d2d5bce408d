/*
 * Wraps a single-value UI callback into a rating or feedback-text event. With variant 0 the value
 * must be an Int; with any other variant it must be a String.
 */
package app.feedback

import app.feedback2.FeedbackInput
import app.feedback2.Rate
import app.feedback2.RateBase

internal class ValueEventCallback(
    private val onEvent: (RateBase) -> Unit,
    private val variant: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A null value or one of the wrong type makes this cast, or the one below, throw.
                this.onEvent.invoke(Rate(value as Int))
            }
            else -> {
                this.onEvent.invoke(FeedbackInput(value as String))
            }
        }
    }
}
