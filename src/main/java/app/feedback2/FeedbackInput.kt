/*
 * Holds the feedback text a user entered, as a RateBase value.
 */
package app.feedback2

data class FeedbackInput(
    val feedback: String
) : RateBase()
